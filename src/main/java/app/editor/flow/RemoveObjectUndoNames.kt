package app.editor.flow

import rt.EraseHistoryItem

// Names the remove-object undo (UndoMaskCoroutine) calls things by.

/** The object ids an erase removed. */
val EraseHistoryItem.removedIds get() = selectedIds

/** The erase result at [url] shown again (the undo's step back to an earlier result). */
suspend fun loadBitmap(url: String, viewModel: RemoveObjectViewModel) =
    viewModel.applyBitmap(viewModel.getRepository().loadImageRequest(url))

package app.editor.flow

import rt.EraseHistoryItem

// Names the remove-object undo and redo (UndoMaskCoroutine, RefreshSelectionCoroutine) call things by.

/** The object ids an erase removed. */
val EraseHistoryItem.removedIds get() = selectedIds

/** The object ids an erase removed, as the redo names them. */
val EraseHistoryItem.objectIds get() = selectedIds

/** The erase's result image, as the redo names it. */
val EraseHistoryItem.resultUrl get() = image

/** The erase result at [url] shown again (the undo's step back to an earlier result). */
suspend fun loadBitmap(url: String, viewModel: RemoveObjectViewModel) =
    viewModel.applyBitmap(viewModel.getRepository().loadImageRequest(url))

package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update

/**
 * Loads the bitmap at [key] into `state.editBitmap` and remembers the path
 * so the file can be deleted in `onCleared`.
 */
internal suspend fun EditBackgroundViewModel.applyBitmap(key: String) {
    val bitmap = imageRepository.loadBitmap(key)
    state.update { it.copy(editBitmap = bitmap) }
    lastSavedPath = key
}

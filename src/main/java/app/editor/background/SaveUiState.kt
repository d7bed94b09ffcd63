/*
 * Holds the save result, which is null until set, and whether the done popup is shown.
 */
package app.editor.background

import ixvelio.app.remove.data.SaveImageResult

data class SaveUiState(val saveResult: SaveImageResult? = null, val showSaveDonePopup: Boolean = false)

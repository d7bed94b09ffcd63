/*
 * Immutable top bar state whose defaults disable undo, redo and saving.
 */
package app.editor.background

import app.editor.ui.SaveButtonState

data class TopAppBarUiState(
    val isUndoAvailable: Boolean = false,
    val isRedoAvailable: Boolean = false,
    val saveCount: Int? = null,
    val saveButtonState: SaveButtonState = SaveButtonState.DISABLE,
) {
    companion object {
        /**
         * Builds a state with the save button enabled and saveCount set to null, taking only the
         * undo and redo flags.
         */
        fun enabled(isUndoAvailable: Boolean, isRedoAvailable: Boolean): TopAppBarUiState =
            TopAppBarUiState(
                isUndoAvailable = isUndoAvailable, isRedoAvailable = isRedoAvailable, saveCount = null, saveButtonState = SaveButtonState.ENABLE

            )
    }
}

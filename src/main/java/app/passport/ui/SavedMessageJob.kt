/*
 * After 200ms sets the view model's saved-message flag, then clears it 1500ms later.
 */
package app.passport.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun showSavedMessage(viewModel: SaveOptionsViewModel) {
    delay(200)
    viewModel.mutableUiState.update { state ->
        state.withShowSavedMessage(true)
    }
    delay(1500)
    viewModel.mutableUiState.update { state ->
        state.withShowSavedMessage(false)
    }
}

package app.remove.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import state.ConfigState

/**
 * DelayThenCleanup's cleanup once its time is up: the result the view model holds (its
 * resultState) goes back to the empty state.
 */
internal fun EditorViewModel.clearCache() {
    @Suppress("UNCHECKED_CAST")
    (resultState as MutableStateFlow<Any?>).value = ConfigState(null, null)
}

package app.remove.eraseresult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Keeps the removing flag on for three seconds, then clears it and requests navigation to the
 * result in a single update.
 */
internal suspend fun VelvaVelEditorViewModel.tooltipTimer() {
    state.update { it.copy(isRemoving = true) }
    delay(3000)
    state.update { it.copy(isRemoving = false, navigateToResult = true) }
}

package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Applies the slider value as blur after a short delay; `updateOpacity`
 * cancels a pending call when a newer value arrives.
 */
internal suspend fun EditBackgroundViewModel.updateOpacityAfterDelay(opacity: Float) {
    delay(100L)
    state.update { it.copy(blur = opacity) }
}

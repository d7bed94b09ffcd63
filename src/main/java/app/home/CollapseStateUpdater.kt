/*
 * Calls the suspending MotionState.scrollToIndex to move the held state to index 0.
 */
package app.home

import app.compose.render.MotionState

class CollapseStateUpdater(val state: MotionState) {
    suspend fun update() {
        MotionState.scrollToIndex(state, 0)
    }
}

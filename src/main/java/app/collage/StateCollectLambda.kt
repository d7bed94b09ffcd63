/*
 * Shows each error state emitted by the view model's errorState flow on the activity, for as long
 * as the collecting coroutine runs.
 */
package app.collage

import ixvelio.app.remove.screen.minebex.MineBexActivity

internal class StateCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.errorState.collect { state ->
            activity.showErrorState(state)
        }
    }
}

/*
 * Applies each UI model through StateApplyLambda; collectLatest cancels an unfinished apply once a
 * newer model arrives.
 */
package app.editor.flow

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectStateLoader(private val activity: RemoveObjectActivity) {
    suspend fun run() {
        activity.viewModel.uiModelFlow.collectLatest(StateApplyLambda(activity))
    }
}

package app.remove.eraseresult

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The remove click of the remove-object onboarding editor (VelvaVelEditorClickListener), written
 * from its caller: the demo removal shows its progress for as long as the demo scan does, then
 * the editor goes on to the result.
 */
class VelvaVelEditorAction(
    private val viewModel: VelvaVelEditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isRemoving = true) }
        delay(2000)
        viewModel.uiState.update { it.copy(isRemoving = false, navigateToResult = true) }
    }
}

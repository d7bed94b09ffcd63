package app.ui.loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The job SettingViewModel launches when it is made: it follows the stored super-erase flag
 * (loadEditorData) for as long as the view model's scope lives.
 */
class LoadEditorDataSuspend(
    private val viewModel: SettingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.loadEditorData() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Each stored flag value becomes the view model's new UiState (UiStateUpdater). */
@Suppress("UNCHECKED_CAST")
internal suspend fun SettingViewModel.onPreferencesChanged(value: Any?) {
    (UiStateUpdater(this, null) as suspend (Any?) -> Unit).invoke(value)
}

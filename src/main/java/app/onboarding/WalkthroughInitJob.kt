package app.onboarding

import app.async.AppUtils
import kotlinx.coroutines.CoroutineScope
import prefs.AdContext

/**
 * Started when the walkthrough's view model is created: the onboarding counts as shown and the
 * walkthrough's service (remove_object when none was given) is stored as the selected one. The
 * same job stands, in its decompiled Java form, in SelectedServiceSaver (left out).
 */
class WalkthroughInitJob(
    private val viewModel: WalkthroughViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.putBooleanPref(AdContext.get(), "IS_ONBOARDING_SHOWN", true)
        val service = viewModel.savedStateHandle.get<String>("service") ?: "remove_object"
        AppUtils.putStringPref(AdContext.get(), "SELECTED_SERVICE", service)
    }
}

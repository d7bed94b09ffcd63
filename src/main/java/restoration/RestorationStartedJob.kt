package restoration

import ixvelio.app.remove.screen.restore.RestorationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import qualedor.RestorationTab

/**
 * Runs while RestorationActivity is started (AppUtils.launchWithActivityLifecycle): the loading
 * dialog follows the view model's progressLoading (shown again only when it changes) (its message, when it names one), and
 * the media container follows the tab (the video result on the Video tab, the photo result on the Photo tab). Written from
 * its caller.
 */
class RestorationStartedJob(
    private val activity: RestorationActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            activity.getScreenViewModel().uiState.map { it.tab }.distinctUntilChanged().collectLatest { tab ->
                if (tab == RestorationTab.VIDEO) activity.showVideoResultFragment() else activity.showRestorationFragment()
            }
        }
        activity.getScreenViewModel().uiState.map { it.progressLoading }.distinctUntilChanged().collectLatest { progress ->
            if (progress == null) {
                activity.hideProgressBar()
            } else if (progress.messageRes != 0) {
                activity.showLoadingDialogWithTitle(activity.getString(progress.messageRes))
            } else {
                activity.showLoadingDialogWithoutTitle()
            }
        }
    }
}

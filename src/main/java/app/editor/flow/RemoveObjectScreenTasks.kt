package app.editor.flow

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * The remove-object screen's collectors and the members they call under their own names, written
 * from those callers (LaunchTasksLambda, ScreenStateCollector, StateApplyLambda).
 */

/** The launcher of the screen's collectors, in the form RemoveObjectLifecycleCollector calls it. */
fun LaunchTasksLambda(activity: RemoveObjectActivity) = LaunchTasksLambda(activity, null)

/** Runs the launcher in a scope that lasts as long as the collectors it starts. */
suspend fun LaunchTasksLambda.run() {
    coroutineScope { invoke(this, null) }
}

/**
 * Starts the collectors LaunchTasksLambda launches in [scope]: the screen states, the ui model
 * (detected objects, masks, switches), the shown image and the removed objects.
 */
fun launchScreenTasks(scope: CoroutineScope, activity: RemoveObjectActivity) {
    scope.launch { activity.observeScreenState() }
    scope.launch { RemoveObjectStateLoader(activity).run() }
    scope.launch { RemoveObjectResultObserver(activity).run() }
    scope.launch { RemoveObjectSuggestionObserver(activity).run() }
}

/** The ui model with the suggestions handled (shown once). */
fun RemoveObjectUiModel.withoutSuggestions(): RemoveObjectUiModel = copy(suggestedObjectIds = emptyList())

/** A plan the super-erase switch shows. */
enum class PlanType { FREE, PRO }

internal val RemoveObjectActivity.logTag: String get() = tag

/** Drops the brush strokes drawn on the pad. */
internal fun RemoveObjectActivity.clearBrushActions() = binding.padView.clearBrushActions()

/** The loading dialog with the first of the step [messages]. */
internal fun RemoveObjectActivity.showLoading(messages: List<String>) =
    showLoadingDialogWithTitle(messages.firstOrNull().orEmpty())

internal fun RemoveObjectActivity.hideLoading() = dismissLoadingDialog()

/** A cancelled step: its loading dialog closes. */
internal fun RemoveObjectActivity.showCancelledState() = dismissLoadingDialog()

/** The saved result goes on as every tool's result does (BaseActivity.finishWithResult). */
internal fun RemoveObjectActivity.openSavedResult(uri: Uri, service: String) = finishWithResult(uri, service)

/** The pad's drawing layer (brush strokes, object masks). */
internal fun IxveLioPadView.getDrawingView(): View = binding.vIxveLio

/** After a new image is shown, the brush layer follows its new bounds. */
@Suppress("UNUSED_PARAMETER")
internal fun IxveLioPadView.loadBitmapAsync(bitmap: Bitmap) = rescaleBrushActions()

/** The full-size result of the last erase, when the enhance step made one. */
internal val RemoveObjectViewModel.highQualityBitmap: Bitmap? get() = lastEnhancedBitmap

internal fun DetectObjectModel.getRequiredMaskId(): String = requiredMaskId

/** The objects list shows its empty note (no object found) when [empty]. */
internal fun ixvelio.app.remove.customview.AutoAiToolView.setEmpty(empty: Boolean) {
    this.empty = empty
}

/** StateApplyLambda in the form RemoveObjectStateLoader collects with: each ui model is applied to the screen. */
internal fun StateApplyLambda(activity: RemoveObjectActivity): suspend (RemoveObjectUiModel) -> Unit =
    { state -> StateApplyLambda(activity, null).invoke(state, null) }

/** Drops the brush strokes the drawing layer shows. */
internal fun ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView.clearBrushActions() = setBrushActions(emptyList())

/*
 * Handles events from the background generation screen, with the integer type fixed at
 * construction choosing the action. The types are going back, opening the resize sheet, taking new
 * template categories, setting the pro flag, and handling a tapped template. Each instance is a
 * function object tied to one activity and one type, so one class serves several callbacks. The
 * category branch restarts the progress animation in the activity's lifecycleScope. The template
 * branch either calls launchBackgroundGeneration or opens a confirmation dialog whose result goes
 * to ColorItemAction.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import common.ColorItemAction
import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.sheet.BackgroundGenerationConfirmDialogFragment
import app.async.ensureSynced
import extensions.orFalse
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Any type other than 0 to 3 falls to the template branch, and value must have the runtime type
 * that branch casts to, or invoke throws ClassCastException.
 */
internal class BackgroundGenerationCallback(
    private val activity: BackgroundGenerationActivity,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> activity.onBackPressed()
            1 -> {
                AnalyticsProvider.get().logEvent("SNAP_BG_RESIZE_CLICK_RESIZE", Bundle())
                ResizeBottomSheetFragment.show(
                    activity.supportFragmentManager,
                    activity,
                    activity.viewModel.aspectRatio,
                    ResizeResultListener(activity)
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<MelvoVanHomeTemplateCategory>
                activity.controller.items = categories
                // Only the first category's items drive the progress bar, and an empty category
                // list gives null, so no progress job starts.
                val items = categories.firstOrNull()?.items
                if (items != null) {
                    // Only one progress animation runs at a time
                    activity.progressJob?.cancel(null)
                    // Tying the job to lifecycleScope stops the delay loop in
                    // showGenerationProgress when the activity is destroyed.
                    activity.progressJob = activity.lifecycleScope.launch {
                        showGenerationProgress(items, activity)
                    }
                }
            }
            3 -> activity.controller.pro = value as Boolean
            else -> {
                val template = value as Template
                // A template that needs pro, when ensureSynced returns false, goes to
                // launchBackgroundGeneration and the dialog is never shown.
                if (template.requiredPro.orFalse() && ensureSynced().not()) {
                    activity.launchBackgroundGeneration()
                    return
                }

                val path = template.background?.image?.path
                // If the path is null or the check fails, the tap does nothing.
                if (path != null && android.support.v4.media.session.b_2.E(path)) {
                    val genRlTitleFragment = BackgroundGenerationConfirmDialogFragment()
                    genRlTitleFragment.template = template
                    // The listener is registered before show so the dialog's result is delivered,
                    // and the key must match the one the dialog sets its result under.
                    activity.supportFragmentManager.setFragmentResultListener("BackgroundGenerationConfirmDialogFragment", activity, ColorItemAction(28, activity, template))
                    genRlTitleFragment.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}

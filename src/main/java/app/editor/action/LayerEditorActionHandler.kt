package app.editor.action

import analytics.AnalyticsProvider
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import app.dialog.DailyLimitBottomSheet
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource

/**
 * Generic no-param action dispatcher for the LayerEditorActivity.
 * Each instance handles a specific case index.
 */
class LayerEditorActionHandler(
    private val activity: LayerEditorActivity,
    private val actionType: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (actionType) {

        // 0: template passed in the intent
        0 -> activity.intent.getParcelableExtra<Parcelable>("data")!! as Template

        // 1: finish activity
        1 -> activity.finish()

        // 2: open the layers menu
        2 -> {
            AnalyticsProvider.getAnalytics().logEvent(
                "SNAP_BG_TEMPLATE_EDITOR_CLICK_LAYER",
                Bundle()
            )
            activity.showMenu(layers = true)
        }

        // 3: show the current menu again
        3 -> {
            val menuLayout = activity.binding.menuLayout
            menuLayout.showMenu(menuLayout.currentMenu)
        }

        // 4: show the current menu again
        4 -> {
            val menuLayout = activity.binding.menuLayout
            menuLayout.showMenu(menuLayout.currentMenu)
        }

        // 5: replace background
        5 -> {
            AnalyticsProvider.getAnalytics().logEvent(
                "SNAP_BG_TEMPLATE_EDITOR_CLICK_REPLACE_BACKGROUND",
                Bundle()
            )
            activity.selectLayer(activity.previewView().getBackgroundId(), false)
            activity.openBackgroundSheet(InsertLayerSource.GALLERY)
        }

        // 6: open home with remove background
        6 -> {
            HomeComposeActivity.start(activity, tool = "remove_background")
            activity.finish()
        }

        // 7: insert layer
        7 -> {
            AnalyticsProvider.getAnalytics().logEvent(
                "SNAP_BG_TEMPLATE_EDITOR_CLICK_INSERT",
                Bundle()
            )
            activity.openLayerImageSheet(null)
        }

        // 8: resize
        8 -> {
            activity.lifecycleScope.launch {
                ResizeBackgroundCoroutine(activity)
            }
            AnalyticsProvider.getAnalytics().logEvent(
                "SNAP_BG_TEMPLATE_EDITOR_CLICK_RESIZE",
                Bundle()
            )
        }

        // 9: show text editor
        9 -> {
            activity.addTextToEditor()
            AnalyticsProvider.getAnalytics().logEvent(
                "SNAP_BG_TEMPLATE_EDITOR_CLICK_ADD_TEXT",
                Bundle()
            )
        }

        // 10: check access and show upgrade prompt or remove background dialog
        10 -> {
            if (activity.viewModel.hasAccess()) {
                val supportFragmentManager = activity.supportFragmentManager
                val sheet = DailyLimitBottomSheet()
                sheet.arguments = com.bumptech.glide.c_2.h(
                    "service" to "remove_background",
                    "media_type" to "photo"
                )
                sheet.show(supportFragmentManager, null)
            } else {
                activity.showUpgradePrompt()
            }
        }

        // else: refresh the layers
        else -> activity.reorderLayers()
    }
}

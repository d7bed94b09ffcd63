package app.editor.action

import analytics.AnalyticsProvider
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.DailyLimitBottomSheet
import app.editor.menu.LayerAction
import app.editor.menu.LayerUndoState
import app.editor.menu.ResizeUndoState
import app.remove.viewmodel.EditorViewModel
import editor.menu.EditorMenuItem
import kotlinx.coroutines.launch
import app.home.HomeIntents as HomeComposeActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource

/**
 * Generic action dispatcher for the LayerEditorActivity.
 * Each instance handles a specific case index: without an argument (the activity's
 * LayerEditorCallback uses) and with one (its LayerEditorActionHandler uses, listed after [invoke]).
 */
@Suppress("UNCHECKED_CAST")
class LayerEditorActionHandler<R>(
    private val activity: LayerEditorActivity,
    private val actionType: Int
) : Function0<R>, Function1<Any?, R> {

    // Only case 0 hands back a value (the template); the others run for their effect.
    override fun invoke(): R = when (actionType) {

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
            menuLayout.animateToHeight(menuLayout.targetHeight)
        }

        // 4: show the current menu again
        4 -> {
            val menuLayout = activity.binding.menuLayout
            menuLayout.animateToHeight(menuLayout.targetHeight)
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
            HomeComposeActivity.start(activity, openService = "remove_background")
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

        // 10: done: the daily limit sheet once the day's saves are used up, else the design is exported
        10 -> {
            if (EditorViewModel.hasFeatureAccess(activity.viewModel, activity.viewModel.getFeatureName())) {
                val supportFragmentManager = activity.supportFragmentManager
                val sheet = DailyLimitBottomSheet()
                sheet.arguments = com.bumptech.glide.c_2.h(
                    "service" to "remove_background",
                    "media_type" to "photo"
                )
                sheet.show(supportFragmentManager, null)
            } else {
                activity.lifecycleScope.launch { activity.ExportRemovedBackgroundTask() }
            }
        }

        // else: refresh the layers
        else -> activity.reorderLayers()
    } as R

    /*
     * With one argument, written from the activity's calls (what each listener hands over):
     * 0 the view model's ui state, 1 a layer swiped left in the layer list, 2 the back button,
     * 3/5/8/12 a sub menu's done button, 4 an event of the shared view model, 6 a background colour,
     * 7 a background to generate, 9/10 a layer's delete/edit button, 11 a transform change,
     * 13/14 undo/redo, 15 a layer double-tapped, 16 the premium sheet's result.
     */
    override fun invoke(p: Any?): R {
        when (actionType) {
            0 -> activity.lifecycleScope.launch { UiEventHandler(activity).handle(p as EditorStateBase) }
            1 -> activity.removeLayer(p as EditorMenuItem, true)
            2 -> activity.onBackPressed()
            3, 5, 12 -> closeEffectMenu((p as EditorMenuItem).layerId)
            4 -> activity.handleEvent(p)
            6 -> {
                val current = activity.layerController().backgroundItem
                val transform = activity.transformOf(current.layerId) ?: current.transformInfo
                val previous = current.copy(transformInfo = transform)
                activity.applyLayerChange(previous, previous.copy(color = p as String, uri = null), true)
            }
            7 -> activity.lifecycleScope.launch {
                GenerateBackgroundCoroutine(activity, p as EditorMenuBackgroundItem)
            }
            8 -> {
                activity.binding.adjustSubMenu.commitAdjusts()
                activity.showEffectMenu()
            }
            9 -> activity.getActionableLayer((p as View).id)?.let { activity.removeLayer(it, true) }
            10, 15 -> activity.onLayerEditClicked(p as View)
            11 -> {
                val item = p as EditorMenuItem
                activity.updateLayer(item.layerId, transform = item.transformInfo, action = LayerAction.UPDATE)
            }
            13 -> activity.viewModel.undoRedo.undoStack.removeLastOrNull()?.let {
                activity.viewModel.undoRedo.redoStack.add(it)
                applyHistory(it, undo = true)
            }
            14 -> activity.viewModel.undoRedo.redoStack.removeLastOrNull()?.let {
                activity.viewModel.undoRedo.undoStack.add(it)
                applyHistory(it, undo = false)
            }
            else -> {
                // The premium sheet closed: a purchase runs the action that waited for it.
                if ((p as Bundle).getBoolean("bundle_premium_result")) {
                    activity.onPurchaseSuccess?.invoke()
                }
                activity.onPurchaseSuccess = null
            }
        }
        return Unit as R
    }

    /** Hides the effect sub menu and shows the layer's own menu again with its changes. */
    private fun closeEffectMenu(layerId: Int) {
        activity.showEffectMenu()
        activity.selectLayer(layerId, false)
    }

    /** Takes one history step back ([undo]) or forward again, without recording it anew. */
    private fun applyHistory(state: UndoRedoLayerState, undo: Boolean) {
        when (state) {
            is ResizeUndoState -> {
                val result = state.result
                activity.applyResize(
                    if (undo) result.copy(originalAspectRatio = result.newAspectRatio, newAspectRatio = result.originalAspectRatio)
                    else result
                )
            }
            is LayerUndoState -> {
                val removeNow = (state.options == LayerAction.ADD) == undo
                when (state.options) {
                    LayerAction.ADD, LayerAction.REMOVE ->
                        if (removeNow) {
                            activity.removeLayer(state.layer, false)
                        } else {
                            activity.addLayer(state.layer, false, false, state.index, true)
                        }
                    else -> {
                        val target = if (undo) state.snapshot else state.layer
                        if (target != null) {
                            activity.applyLayerChange(null, target, false, false)
                        }
                    }
                }
            }
        }
        activity.updateUndoRedoButtons()
    }
}

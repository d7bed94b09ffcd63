/*
 * Routes two-argument callbacks from the layer editor's menus to the activity, with the branch
 * fixed by the action type given at construction. Each branch casts its two arguments to the types
 * its caller hands over, often logs an analytics event, and then asks the activity to update,
 * reorder, remove, select or replace layers. The handler keeps no state beyond the activity and
 * that number. onMenuClick feeds the image sub menu into the same branches: a colour goes through
 * case 5, and other choices become a view id run through case 3 as a click on that view.
 */
package app.editor.action

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import editormenu.EditorMenuItem
import editormenu.EditorMenuItemUtils
import layermenu.copyLayer
import listener.MenuClickListener
import app.editor.menu.LayerAction
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import app.home.HomeIntents as HomeComposeActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenu
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.MenuAction
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * Callback dispatcher for layer menu actions. Each instance handles a specific action type.
 */
class LayerMenuActionHandler(
    private val activity: LayerEditorActivity,
    private val actionType: Int
) : Function2<Any?, Any?, Unit>, MenuClickListener<EditorMenu> {

    /**
     * What p0 and p1 hold depends on actionType; every cast uses as, so other types throw
     * ClassCastException, and a return inside a branch ends the whole call with nothing changed.
     */
    override fun invoke(p0: Any?, p1: Any?) {
        when (actionType) {
            // 0: Shadow changed
            0 -> {
                val menuItem = p0 as EditorMenuItem
                val shadow = p1 as LayerShadow
                // Only the shadow is passed along with the layer id, tagged as an UPDATE; case 1
                // follows the same shape for the outline.
                activity.updateLayer(
                    menuItem.layerId,
                    shadow = shadow,
                    action = LayerAction.UPDATE
                )
            }

            // 1: Outline changed
            1 -> {
                val menuItem = p0 as EditorMenuItem
                val outline = p1 as LayerOutline
                activity.updateLayer(
                    menuItem.layerId,
                    outline = outline,
                    action = LayerAction.UPDATE
                )
            }

            // 2: Background option chosen
            2 -> {
                // The argument order is reversed from cases 0 and 1: the action comes first and
                // the item second.
                val action = p0 as MenuAction
                val menuItem = p1 as EditorMenuItem
                // An action other than REPLACE or REMOVE is treated as a click on a background sub
                // menu view: TRANSFORM picks option_transform and every other value option_lock;
                // if that view is missing the call returns.
                when (action) {
                    MenuAction.REPLACE -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", params)
                        activity.openBackgroundSheet(InsertLayerSource.GALLERY)
                    }
                    MenuAction.REMOVE -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", params)
                        val transparentId = activity.previewView().getBackgroundId()
                        val shareId = activity.getString(R.string.common_background)
                        // Removing the background puts in a new item built from the preview's
                        // background id and the shared background title.
                        val defaultItem = EditorMenuBackgroundItem(
                            layerId = transparentId,
                            title = shareId
                        )
                        // The old state handed on is the stored background item, but carrying the
                        // transform read from the preview and normalized instead of its stored
                        // transformInfo.
                        val bgItem = activity.layerController().backgroundItem.copy(
                            transformInfo = activity.normalizeLayer(activity.previewView().getBackgroundTransformInfo())
                        )
                        activity.applyLayerChange(bgItem, defaultItem, true, true)
                    }
                    else -> activity.handleControlLayerSubMenu(
                        activity.binding.backgroundSubMenu.findViewById<View>(
                            if (action == MenuAction.TRANSFORM) R.id.option_transform else R.id.option_lock
                        ) ?: return, menuItem
                    )
                }
            }

            // 3: Image option clicked
            3 -> {
                val view = p0 as View
                val menuItem = p1 as EditorMenuItem
                when (view.id) {
                    R.id.btn_replace, R.id.btn_sample_replace -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", params)
                        // The replace sheet gets the item only when it is an image item; for any
                        // other type it receives null.
                        activity.openLayerImageSheet(menuItem as? EditorMenuImageItem)
                    }
                    R.id.option_adjust -> activity.openAdjust(menuItem)
                    // When auto light is on it is turned off at once. When off, the layer is
                    // looked up again by id: if it has no auto light uri yet the view model is
                    // asked to create one and nothing is applied here, otherwise it is enabled
                    // straight away.
                    R.id.btn_auto_light -> {
                        val imageItem = menuItem as EditorMenuImageItem
                        if (imageItem.isAutoLightOn) {
                            activity.applyAutoLight(imageItem.layerId, enable = false, action = LayerAction.UPDATE)
                        } else {
                            val current = activity.getActionableLayer(imageItem.layerId) as EditorMenuImageItem
                            if (current.autoLightUri == null) {
                                activity.viewModel.createAutoLight(current.uri, current.layerId)
                            } else {
                                activity.applyAutoLight(current.layerId, enable = true, action = LayerAction.UPDATE)
                            }
                        }
                    }
                    else -> activity.handleControlLayerSubMenu(view, menuItem)
                }
            }

            // 4: Layer item clicked
            4 -> {
                val view = p0 as View
                val menuItem = p1 as EditorMenuItem
                when (view.id) {
                    R.id.ic_eye -> activity.hideLayer(menuItem)
                    R.id.ic_lock -> activity.lockLayer(menuItem)
                    else -> {
                        // Any click on the row other than the eye or lock icon counts as choosing
                        // that layer: its asset type is logged and it is selected.
                        val assetType = EditorMenuItemUtils.assetType(menuItem)
                        AnalyticsProvider.getAnalytics().logEvent(
                            "SNAP_BG_TEMPLATE_EDITOR_CLICK_ASSET",
                            com.bumptech.glide.c_2.h("asset_type" to assetType)
                        )
                        activity.selectLayer(menuItem.layerId, false)
                    }
                }
            }

            // 5: Image color changed
            5 -> {
                val imageItem = p0 as EditorMenuImageItem
                val color = p1 as String
                // The layer is read again from the activity; if it is gone or no longer an image
                // the colour change is dropped. The old and new items given to applyLayerChange
                // differ only in color.
                val current = activity.getActionableLayer(imageItem.layerId) as? EditorMenuImageItem
                current?.let {
                    activity.applyLayerChange(
                        it,
                        it.copy(color = color),
                        true
                    )
                }
            }

            // 6: Text color changed
            6 -> {
                val textItem = p0 as EditorMenuTextItem
                val textColor = p1 as String
                // The event is logged before the transform lookup, so a colour choice is recorded
                // even when the layer has no transform and the branch returns without a change.
                AnalyticsProvider.getAnalytics().logEvent(
                    "SNAP_BG_LAYER_EDITOR_CLICK_COLOR",
                    com.bumptech.glide.c_2.h("color_code" to textColor)
                )
                val layerInfo = activity.transformOf(textItem.layerId) ?: return
                val updatedText = textItem.textItem.copy(
                    textColor = android.support.v4.media.session.b_2.V(textColor)
                )
                // The new item carries the transform just read, while the old item keeps the one
                // stored on textItem.
                val updated = textItem.copy(textItem = updatedText, transformInfo = layerInfo)
                activity.applyLayerChange(textItem, updated, true)
            }

            // 7: Text option clicked
            7 -> {
                val view = p0 as View
                val menuItem = p1 as EditorMenuItem
                // Style, alignment and edit text each log their own event but open the text editor
                // the same way with the same item; any other view falls through to the shared sub
                // menu handler.
                when (view.id) {
                    R.id.option_style -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_STYLE", params)
                        activity.addTextToEditor(menuItem as EditorMenuTextItem)
                    }
                    R.id.option_alignment -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_ALIGN", params)
                        activity.addTextToEditor(menuItem as EditorMenuTextItem)
                    }
                    R.id.option_adjust -> activity.openAdjust(menuItem)
                    R.id.option_edit_text -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_EDIT_TEXT", params)
                        activity.addTextToEditor(menuItem as EditorMenuTextItem)
                    }
                    else -> activity.handleControlLayerSubMenu(view, menuItem)
                }
            }

            // 8: Layer more menu action (bring back, bring front, delete, duplicate, lock)
            8 -> {
                val view = p0 as View
                // The second view's id serves as the layer id; with no actionable layer for it,
                // the branch returns and the clicked entry is ignored.
                val layerId = (p1 as View).id
                val layer = activity.getActionableLayer(layerId) ?: return
                when (view.id) {
                    R.id.tv_bring_back -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_SEND_BACK", params)
                        // The stacking order is changed in the layer controller and then
                        // reorderLayers is called; bring to front takes the same two steps.
                        activity.layerController().bringToBack(layer)
                        activity.reorderLayers()
                    }
                    R.id.tv_bring_front -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_BRING_FRONT", params)
                        activity.layerController().bringToFront(layer)
                        activity.reorderLayers()
                    }
                    R.id.tv_delete -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_DELETE", params)
                        activity.removeLayer(layer, true)
                    }
                    R.id.tv_duplicate -> {
                        val params = Bundle()
                        AnalyticsProvider.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_MORE_CLICK_DUPLICATE", params)
                        activity.duplicateItem(layer)
                    }
                    R.id.tv_lock -> {
                        // A copy with isLocked flipped goes to lockLayer and is then selected by
                        // its id; a locked layer, for example, yields a copy with isLocked false.
                        val toggled = layer.copyLayer(isLocked = !layer.isLocked)
                        activity.lockLayer(toggled)
                        activity.selectLayer(toggled.layerId, true)
                    }
                }
            }

            // 9: Layer item selected
            9 -> {
                val view = p0 as View
                val skipCenterScroll = p1 as Boolean
                // A view already selected resets to the main menu, a true skipCenterScroll opens
                // the layer's edit path, and otherwise the layer is selected and, if still found,
                // logged with its asset type.
                if (view.isSelected) {
                    activity.resetToMainMenu()
                } else if (skipCenterScroll) {
                    activity.onLayerEditClicked(view)
                } else {
                    activity.selectLayer(view.id, false)
                    val layer = activity.getActionableLayer(view.id)
                    layer?.let {
                        val assetType = EditorMenuItemUtils.assetType(it)
                        AnalyticsProvider.getAnalytics().logEvent(
                            "SNAP_BG_LAYER_EDITOR_LAUNCH",
                            com.bumptech.glide.c_2.h("asset_type" to assetType)
                        )
                    }
                }
            }

            // 10 (else): Open the home screen with the chosen tool and the saved image
            else -> {
                // Every actionType outside 0 to 9 lands here; a null result gives a null uri, so
                // home is started with the tool alone.
                val result = p0 as SaveImageResult?
                val tool = p1 as String
                HomeComposeActivity.start(
                    activity,
                    openService = tool,
                    uri = result?.nonWatermarkUri
                )
            }
        }
    }

    /**
     * The image sub menu hands over its choices (case 3; case 5 its colours): each runs as a click
     * on the sub menu's view of that choice, on the item the sub menu shows. Written from the
     * activity's calls.
     */
    override fun onMenuClick(menu: EditorMenu) {
        val subMenu = activity.binding.imageSubMenu
        val item = subMenu.menuItem
        // Colour choices act only on a case-5 handler and a null colour is ignored; either way the
        // method returns here, so colours never reach case 3.
        if (menu is EditorMenu.Color) {
            if (actionType == 5) {
                menu.color?.let { invoke(item, it) }
            }
            return
        }
        if (actionType != 3) return
        // Each supported choice maps to a view id case 3 already handles; Lock and Unlock share
        // option_lock, and unmapped choices return with nothing done.
        val viewId = when (menu) {
            EditorMenu.AutoLight -> R.id.btn_auto_light
            EditorMenu.Duplicate -> R.id.option_duplicate
            EditorMenu.Delete -> R.id.option_delete
            EditorMenu.Transform -> R.id.option_transform
            EditorMenu.Lock, EditorMenu.Unlock -> R.id.option_lock
            EditorMenu.Shadow -> R.id.btn_shadow
            EditorMenu.Outline -> R.id.btn_outline
            EditorMenu.Adjust -> R.id.option_adjust
            EditorMenu.Replace -> R.id.btn_replace
            EditorMenu.Reset -> R.id.btn_reset
            EditorMenu.SampleReplace -> R.id.btn_sample_replace
            else -> return
        }
        // Without a view of that id in the sub menu the click is dropped; otherwise case 3 runs as
        // if that view had been tapped, on the item the sub menu shows.
        invoke(subMenu.findViewById<View>(viewId) ?: return, item)
    }
}

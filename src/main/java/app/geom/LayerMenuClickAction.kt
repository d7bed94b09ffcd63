/*
 * Handles a layer's menu buttons by action code. Code 0 logs an analytics event and asks the
 * preview to delete the layer by its view id. Code 1 logs an event and opens a popup of layer
 * commands below the preview's more button. Any other code hands the layer to the preview's edit
 * callback. Each popup item is paired with a PopupMenuItemClickAction bound to the same preview,
 * layer and popup window.
 */
package app.geom

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import analytics.AnalyticsProvider
import viewbinding.ViewFinder as ViewBindingUtils
import media.DataStoreProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlin.math.max
import kotlin.math.min

class LayerMenuClickAction(
    val previewView: EditorPreviewView,
    val layerView: View,
    val action: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (action == 0) {
            AnalyticsProvider.analytics().client.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", Bundle())
            previewView.deleteCallback?.invoke(layerView.id)
        } else if (action == 1) {
            AnalyticsProvider.analytics().client.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_MORE", Bundle())
            val context = previewView.context
            // The preview's context must be an Activity; any other context throws a
            // ClassCastException here.
            val popupWindowView =
                (context as Activity).layoutInflater.inflate(R.layout.layer_popup_menu, null, false)
            // findMenuItem throws if the inflated layout lacks any of these ids, so the layout and
            // these lookups must stay in step.
            val menuDown = findMenuItem(popupWindowView, R.id.tv_bring_back)
            val menuUp = findMenuItem(popupWindowView, R.id.tv_bring_front)
            val menuDelete = findMenuItem(popupWindowView, R.id.tv_delete)
            val menuDuplicate = findMenuItem(popupWindowView, R.id.tv_duplicate)
            val menuLock = findMenuItem(popupWindowView, R.id.tv_lock)


            val popupWidth = DataStoreProvider.dpToPx(200.0f)
            // The inflated root is cast to LinearLayout, so the layout's root element must be one.
            val popupWindow = PopupWindow(popupWindowView as LinearLayout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.apply {
                isOutsideTouchable = true
                isTouchable = true
            }
            menuLock.apply {
                // A disabled layer view counts as locked, so it shows the unlock text and icon; an
                // enabled one shows lock.
                if (layerView.isEnabled) {
                    setText(R.string.common_lock)
                } else {
                    setText(R.string.common_unlock)
                }
                val rightIcon = if (layerView.isEnabled) {
                    R.drawable.ic_lock_black_24dp
                } else {
                    R.drawable.ic_unlock_black_24dp
                }
                setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
            }
            com.bumptech.glide.c_2.u(menuDuplicate, PopupMenuItemClickAction(previewView, layerView, popupWindow, 3))
            com.bumptech.glide.c_2.u(menuDelete, PopupMenuItemClickAction(previewView, layerView, popupWindow, 4))
            com.bumptech.glide.c_2.u(menuUp, PopupMenuItemClickAction(previewView, layerView, popupWindow, 0))
            com.bumptech.glide.c_2.u(menuLock, PopupMenuItemClickAction(previewView, layerView, popupWindow, 1))
            com.bumptech.glide.c_2.u(menuDown, PopupMenuItemClickAction(previewView, layerView, popupWindow,
                action = 2
            ))
            val viewBinding = previewView.viewBinding
            // Horizontal position of the more button within the preview, adding the menu
            // container's x to the button's own x.
            val leftIconRight = viewBinding.moreButton.x + viewBinding.menuContainer.x
            // Keep the popup inside the preview horizontally
            val xPos = min((previewView.width - popupWidth - leftIconRight).toInt(), -popupWidth / 2)
            // Keeps the popup from passing the preview's left edge: leftIconRight 100 with xPos
            // -300 becomes -100.
            val xOffset = max(xPos, -leftIconRight.toInt())
            popupWindow.showAsDropDown(
                viewBinding.moreButton,
                xOffset,
                20
            )
        } else {
            previewView.editCallback?.invoke(layerView)
        }
    }

    /**
     * Looks up a required menu item and throws a NullPointerException that names the missing
     * resource id.
     */
    private fun findMenuItem(root: View, id: Int): TextView =
        ViewBindingUtils.findChildViewById(id, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}

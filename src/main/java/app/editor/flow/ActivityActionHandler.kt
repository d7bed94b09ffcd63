/*
 * A two-argument callback whose behaviour is fixed by `type` at construction. Type 0 drives the
 * brush-size preview from the manual slider, type 1 toggles one mask on the snap drawing view,
 * type 2 sets selection for a list of masks through the pad view, and any other type selects or
 * deselects a mask in the auto AI tool list. Both arguments are untyped and cast inside each
 * branch, so a caller passing the wrong types for its `type` gets a ClassCastException. Every
 * branch except type 2 logs a Firebase event tagged with the activity's session id, and branches
 * 1, 2 and the default end with `activity.refreshState()`.
 */
package app.editor.flow

import android.os.Bundle
import android.view.View
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView

internal class ActivityActionHandler(
    private val activity: RemoveObjectActivity,
    private val type: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                // ManualToolsView reports (slider value, shown): shown while the slider is held.
                val isShow = p2 as Boolean
                // The slider value is truncated toward zero, so 37.8 becomes 37 and is used
                // directly as the preview container's width and height in pixels.
                val brushSize = (p1 as Float).toInt()
                if (isShow) {
                    activity.binding.brushContainer.visibility = View.VISIBLE
                    val params = activity.binding.brushContainer.layoutParams
                    params.width = brushSize
                    params.height = brushSize
                    // The layout params are assigned back so the container picks up the new size
                    // instead of keeping its old layout.
                    activity.binding.brushContainer.layoutParams = params
                    activity.binding.brushContainer.invalidate()
                    activity.binding.padView.brushSize = brushSize.toFloat()
                    // The on-screen size is divided by the current zoom and then halved, so
                    // brushSize 40 at zoom 2 gives a sizeScale of 10.
                    val scale = brushSize.toFloat() / activity.binding.padView.engine.zoom / 2
                    activity.binding.padView.brushState.sizeScale = scale

                    val sessionId = activity.sessionId
                    val params1 = Bundle().apply {
                        putString("session_id", sessionId)
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_BRUSH_CLICK_SLIDER", params1)
                } else {
                    // Hiding only collapses the preview; the pad's brushSize and sizeScale keep
                    // the last value set while the slider was held.
                    activity.binding.brushContainer.visibility = View.GONE
                }
            }

            1 -> {
                // The mask id must parse as an Int, because `maskId.toInt()` below throws
                // NumberFormatException for anything else.
                val maskId = p1 as String
                val isSelect = p2 as Boolean

                if (isSelect) {
                    val sessionId = activity.sessionId
                    val params = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", maskId.toInt())
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT", params)
                } else {
                    val sessionId = activity.sessionId
                    val params = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", maskId.toInt())
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT", params)
                }

                (activity.binding.padView.binding.vIxveLio as SnapDrawingView).let {
                    // Membership is flipped from the set's current contents, not from isSelect, so
                    // an id already present is removed even when isSelect is true.
                    val selectedIds = it.maskSelectedIds
                    if (selectedIds.contains(maskId)) {
                        selectedIds.remove(maskId)
                    } else {
                        selectedIds.add(maskId)
                    }
                    (activity.binding.padView.binding.vIxveLio as SnapDrawingView).invalidate()
                }
                // The state refresh runs after the drawing view's selection set has changed, so it
                // sees the new selection.
                activity.refreshState()
            }

            2 -> {
                // This is an unchecked cast, so a list holding non-String items only fails later,
                // when an element is read.
                val maskIds = p1 as List<String>
                val isSelect = p2 as Boolean
                activity.binding.padView.setMaskIdsSelected(maskIds, isSelect)
                activity.refreshState()
            }

            else -> {
                val maskId = p1 as String
                val isSelect = p2 as Boolean

                if (isSelect) {
                    val sessionId = activity.sessionId
                    val params = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", maskId.toInt())
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT_MASK", params)
                } else {
                    val sessionId = activity.sessionId
                    val params = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", maskId.toInt())
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT_MASK", params)
                }

                // The single id is wrapped in a one-element set because selectByMaskIds takes a
                // set of ids.
                activity.binding.autoAiToolView.selectByMaskIds(setOf(maskId), isSelect)
                activity.refreshState()
                // Detected objects are cleared only after refreshState has run with them still
                // present.
                activity.viewModel.clearDetectedObjects()
            }
        }
    }
}

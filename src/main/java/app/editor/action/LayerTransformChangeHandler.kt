/*
 * Records each finished layer transform as an undo entry. The callback receives a layer id with
 * the transform before and after the change. It copies the current layer once at each transform
 * and pushes both copies as an UPDATE action, then logs a drag analytics event. Equal transforms
 * and unknown layer ids leave the undo stack untouched.
 */
package app.editor.action

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import app.editor.menu.create
import app.editor.menu.LayerAction as TransformAction
import layermenu.copyLayer

class LayerTransformChangeHandler(
    private val activity: LayerEditorActivity
) : (Int, LayerTransformInfo, LayerTransformInfo) -> Unit {
    override fun invoke(
        layerId: Int,
        before: LayerTransformInfo,
        after: LayerTransformInfo
    ) {
        // Uses `equals`, so a touch that leaves the transform unchanged adds no undo entry.
        if (before != after) {
            activity.getActionableLayer(layerId)
                ?.let { item ->
                    val beforeItem = item.copyLayer(transform = before)
                    val afterItem = item.copyLayer(transform = after)
                    activity.pushUndoState(
                        create(
                            afterItem,
                            TransformAction.UPDATE,
                            beforeItem
                        )
                    )
                    // Logged only when an undo entry was actually pushed.
                    Firebase.analytics.logEvent(
                        "SNAP_BG_TEMPLATE_EDITOR_CLICK_DRAG_LAYER",
                        Bundle()
                    )
                }
        }
    }
}

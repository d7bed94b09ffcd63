/*
 * Runs when a touch on a layer ends. It fetches the layer's current transform info and runs any
 * start callback held in the shared ref. It reports a transform only when the info differs from
 * oldTransform and the view is the one stored in targetViewRef. It then hides the guides, clears
 * both boundary-handle flags and resets updateFlag. The Ref parameters are shared mutable cells,
 * so every holder of the same Refs sees these writes.
 */
package app.geom

import android.view.View
import app.transform.MenuUpdateType
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlin.jvm.internal.Ref

 class LayerTouchEndAction(
     val newInfoRef: Ref.ObjectRef<LayerTransformInfo?>,
     val previewView: EditorPreviewView,
     val startCallback: Ref.ObjectRef<(() -> Unit)?>,
     val oldTransform: Ref.ObjectRef<Any?>,
     val targetViewRef: Ref.ObjectRef<Any?>,
     val updateFlag: Ref.BooleanRef
  ) : (View) -> Unit {

    override fun invoke(it: View) {
        newInfoRef.element = previewView.findTransformInfo(it.id)
        startCallback.element?.invoke()
        // Nothing is reported if either info is null or the two compare equal.
        if (oldTransform.element != null && newInfoRef.element != null && oldTransform.element != newInfoRef.element) {
            if (targetViewRef.element == it) {
                // A set updateFlag reports the change as UPDATE; otherwise it is reported as
                // TRANSFORM.
                val type = if (updateFlag.element) {
                    MenuUpdateType.UPDATE
                } else {
                    MenuUpdateType.TRANSFORM
                }
                previewView.onTransformListener?.invoke(it, type, oldTransform.element!!, newInfoRef.element!!)
            }
        }
        previewView.hideGuides()
        previewView.viewBinding.boundaryView.also { handle ->
            handle.leftHandleTouched = false
            handle.rightHandleTouched = false
        }
        // Reset last, so the next gesture counts as a TRANSFORM unless it sets the flag again.
        updateFlag.element = false
    }
}

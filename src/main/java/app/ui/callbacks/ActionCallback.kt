package app.ui.callbacks

import android.view.View
import ixvelio.app.remove.customview.layer.SnapLayerImageView

// Shared callback whose behaviour is selected by [kind]; [owner] is the object the callback acts on.
class ActionCallback(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            12 -> {
                val target = p1 as View
                val view = (owner as SnapLayerImageView).imageView
                view.translationX = target.translationX
                view.translationY = target.translationY
                view.scaleX = target.scaleX
                view.scaleY = target.scaleY
                view.rotation = target.rotation
                return Unit
            }
            else -> throw IllegalArgumentException("ActionCallback kind $kind: its branch stands in ActionCallbackMerged (no caller in the build)")
        }
    }
}

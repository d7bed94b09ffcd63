package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView

/**
 * Shrunk merge of small listeners, written from its caller. Kind 10 (EditorCanvasView): the canvas's
 * blink animation hides itself when it has played.
 */
class c_2(private val owner: Any, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 10) {
            (owner as EditorCanvasView).getBlinkAnimation().visibility = View.GONE
        }
    }
}

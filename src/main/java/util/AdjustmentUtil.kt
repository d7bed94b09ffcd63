package util

import android.view.View

/** View helpers of the editor layers. */
object AdjustmentUtil {

    /** The view [view] is placed in, or null when it has no parent view. */
    @JvmStatic
    fun findParentView(view: View): View? = view.parent as? View

    /** The view [view] is placed in; the layer must be attached to one. */
    @JvmStatic
    fun findParent(view: View): View = view.parent as View
}

package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a view by id below a layout root, as the view bindings do. */
object ViewFinder {
    @JvmStatic
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}

package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view by id below a layout root, as the view bindings do. The callers take the id
 * first; they reach the lookup under several names.
 */
object ViewFinder {
    @JvmStatic
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = findChild(id, root)

    /** The typed forms, for callers that name the view class. */
    @JvmStatic
    @JvmName("findChildTyped")
    fun <T : View> findChild(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    @JvmName("findChildViewByIdTyped")
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findChildView(id: Int, root: View): View? = findChild(id, root)

    @JvmStatic
    fun findViewById(id: Int, root: View): View? = findChild(id, root)

    @JvmStatic
    fun find(id: Int, root: View): View? = findChild(id, root)

    @JvmStatic
    fun findRequiredView(id: Int, root: View): View? = findChild(id, root)
}

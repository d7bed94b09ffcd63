package tb

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The shrunk binding holder the add-text menu and the editor canvas share (the name the code gives
 * it); written from its callers: a root and six views, kept in the order they are handed in and
 * read back cast to their own types.
 */
class ChildViewsBinding(
    @JvmField val root: View,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val fourth: Any,
    @JvmField val fifth: Any,
    @JvmField val sixth: Any,
) : ViewBinding {

    override fun getRoot(): View = root
}

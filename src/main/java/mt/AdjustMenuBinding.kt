package mt

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Shrunk binding holder (the name the code gives it), written from its caller EditorCanvasView: a
 * layout kind, a root and one child view (the shimmer loading frame and its ShimmerLoadingView).
 */
class AdjustMenuBinding(
    @JvmField val kind: Int,
    @JvmField val root: View,
    @JvmField val first: View,
) : ViewBinding {

    override fun getRoot(): View = root
}

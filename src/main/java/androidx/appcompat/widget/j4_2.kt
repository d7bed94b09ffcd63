package androidx.appcompat.widget

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Shrunk view binding shared by several seven-view layouts, written from its callers: [b] is the root,
 * [c] to [h] the bound views in the order the layout's binding names them.
 */
class j4_2(
    @JvmField val b: View,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val e: View,
    @JvmField val f: View,
    @JvmField val g: View,
    @JvmField val h: View,
) : ViewBinding {
    override fun getRoot(): View = b
}

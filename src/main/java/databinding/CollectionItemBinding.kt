package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * View bindings of several small layouts merged into one class; [kind] names the layout. Kind 8:
 * res/layout/remove_object_button.xml (the turning ring [gradientBg] behind the button [vRemove]).
 * Kind 10: res/layout/view_bts_premium_banner.xml (the premium banner's [image]).
 */
class CollectionItemBinding(
    private val rootView: View,
    first: View,
    second: View,
    @JvmField val kind: Int
) : app.databinding.CollectionItemBinding(rootView, first), ViewBinding {
    /** An image item: the root and its image. */
    constructor(kind: Int, root: FrameLayout, image: ImageView, @Suppress("UNUSED_PARAMETER") unused: Boolean) :
        this(root, image, image, kind)

    @JvmField
    val gradientBg: View = first

    @JvmField
    val vRemove: View = second

    override fun getRoot(): View = rootView
}

package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View bindings of several small layouts merged into one class; [kind] names the layout. Kind 8:
 * res/layout/remove_object_button.xml (the turning ring [gradientBg] behind the button [vRemove]).
 */
class CollectionItemBinding(
    private val rootView: View,
    first: View,
    second: View,
    @JvmField val kind: Int
) : ViewBinding {
    @JvmField
    val gradientBg: View = first

    @JvmField
    val vRemove: View = second

    override fun getRoot(): View = rootView
}

package app.databinding

import android.view.View
import android.widget.ImageView

/**
 * The small item bindings of databinding.CollectionItemBinding under the package the premium banner's
 * holder names: the item's [root] and its first view, the [image] where the layout is an image item
 * (res/layout/view_bts_premium_banner.xml).
 */
abstract class CollectionItemBinding(@JvmField val root: View, private val first: View) {
    val image: ImageView get() = first as ImageView
}

/*
 * Holds one background image tile's binding and border widths, plus fields named after the image,
 * itemSelected and clickListener values that the controller sets on each model.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.background

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import database.dao.ImageBgItemViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import media.px

class ImageBgItemView(
    context: Context
) : FrameLayout(context, null) {

    val binding: ImageBgItemViewBinding

    val selectedBorderWidth = 2.0f.px
    val unselectedBorderWidth = 1.0f.px

    lateinit var image: ImageGraphicShape
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null

    init {
        // The layout is inflated unattached and then added, so the binding is made on that
        // inflated root and not on this frame.
        val rootView = LayoutInflater.from(context).inflate(R.layout.image_bg_item_view, this, false)
        addView(rootView)

        binding = ImageBgItemViewBinding.bind(rootView)
    }
}

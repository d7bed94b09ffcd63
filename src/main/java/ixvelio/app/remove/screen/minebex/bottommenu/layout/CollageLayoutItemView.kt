package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dispatch.CollageLayoutItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import viewbinding.ViewFinder

class CollageLayoutItemView(context: Context) : FrameLayout(context, null) {

    lateinit var template: Template
    var itemSelected = false
    var clickListener: View.OnClickListener? = null
    val binding: CollageLayoutItemBinding
    var direction: ShapeKind

    init {
        inflate(context, R.layout.collage_layout_item_view, this)
        val selectedLayout = ViewFinder.findChildViewById(R.id.collage_selected_layout, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.collage_selected_layout))
        val premiumIcon = ViewFinder.findChildViewById(R.id.ic_premium, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_premium))
        val layoutImage = ViewFinder.findChildViewById(R.id.img_layout, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.img_layout))
        binding = CollageLayoutItemBinding(this, selectedLayout, premiumIcon, layoutImage, 13)
        direction = ShapeKind.SQUARE
    }
}

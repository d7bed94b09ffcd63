package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import viewbinding.ViewFinder
import widgets.CollectionBinding

class RatioItemView(context: Context) : FrameLayout(context, null) {
    val binding : CollectionBinding

    lateinit var ratioItem: AspectRatio2
    var clickListener: View.OnClickListener? = null
    var itemSelected = false

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.collage_radio_item_view, this, false)
        addView(inflate)
        val icon = ViewFinder.findChildViewById(R.id.icon, inflate) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.icon))
        val ratioTitle = ViewFinder.findChildViewById(R.id.ratio_title, inflate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.ratio_title))
        binding = CollectionBinding(icon, ratioTitle, inflate as ConstraintLayout, 16)

    }

}

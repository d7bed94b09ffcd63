package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView
import database.dao.ButtonAction
import ixvelio.app.remove.R
import viewbinding.ViewFinder as ViewLookup

class ColorItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    val binding: ButtonAction

    lateinit var color: String
    var clickListener: View.OnClickListener? = null
    var itemSelected: Boolean = false
    lateinit var colorType: ColorCategory

    init {
        LayoutInflater.from(context).inflate(R.layout.color_item_view, this)
        binding = bindViews()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
    }

    // Looks up the inflated children and fails with the id of the first one that is missing.
    private fun bindViews(): ButtonAction {
        var missingId = R.id.image_view
        val imageView = ViewLookup.findChildViewById(R.id.image_view, this) as ShapeableImageView?
        if (imageView != null) {
            missingId = R.id.selected_bg1
            val selectedBg1: View? = ViewLookup.findChildViewById(R.id.selected_bg1, this)
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2
                val selectedBg2: View? = ViewLookup.findChildViewById(R.id.selected_bg2, this)
                if (selectedBg2 != null) {
                    return ButtonAction(this, imageView, selectedBg1, selectedBg2)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

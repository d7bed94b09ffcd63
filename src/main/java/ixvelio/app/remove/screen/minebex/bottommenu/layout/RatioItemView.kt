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
import app.editor.CollectionBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class RatioItemView(context: Context) : FrameLayout(context, null) {
    val binding : CollectionBinding

    @set:ModelProp
    lateinit var ratioItem: AspectRatio2
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null
    @set:ModelProp
    var itemSelected = false

    init {
        // Inflating with this as parent but attachToRoot false keeps the item's own root, which is
        // added explicitly below and searched for the child views.
        val inflate = LayoutInflater.from(context).inflate(R.layout.collage_radio_item_view, this, false)
        addView(inflate)
        val icon = ViewFinder.findChildViewById(R.id.icon, inflate) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.icon))
        val ratioTitle = ViewFinder.findChildViewById(R.id.ratio_title, inflate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.ratio_title))
        binding = CollectionBinding(icon, ratioTitle, inflate as ConstraintLayout, 16)

    }

    /** Shows the ratio: its icon, its title (the first two by name, the others their ratio), the selection. */
    @AfterPropsSet
    fun bind() {
        (binding.first as AppCompatImageView).setImageResource(ratioItem.iconRes)
        (binding.second as TextView).text = when (ratioItem.ordinal) {
            // The title depends on the enum position, so reordering the constants changes which
            // ratios get these two string titles.
            0 -> context.getString(R.string.common_square)
            1 -> context.getString(R.string.editor_tool_crop_flip_story)
            else -> ratioItem.label
        }
        // Selection and clicks are set on the inflated container rather than on this outer frame.
        val container = binding.third as ConstraintLayout
        container.isSelected = itemSelected
        container.setOnClickListener(clickListener)
    }

}

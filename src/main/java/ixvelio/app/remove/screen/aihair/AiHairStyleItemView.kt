/*
 * Inflates the hair-style item layout into this frame and gathers its child views into a binding
 * for callers to fill. Construction fails fast: each required child is looked up in turn, and the
 * first one missing throws a NullPointerException naming its resource. The style, selection flag
 * and click listener are state set from outside.
 */
package ixvelio.app.remove.screen.aihair

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import viewbinding.AiHairStyleItemBinding as ViewBinding
import viewbinding.ViewFinder as StringResources
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AIHairStyle

class AiHairStyleItemView(context: Context) : FrameLayout(context, null) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var style: AIHairStyle
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

    val binding: ViewBinding

    init {
        // Attaches the inflated children to this view, so the lookups below search within it.
        LayoutInflater.from(context).inflate(R.layout.ai_hair_style_item_view, this)
        val icCheck = StringResources.findChildView(R.id.ic_check, this) as ImageView?
            ?: throw missingView(R.id.ic_check)
        val icPro = StringResources.findChildView(R.id.ic_pro, this) as ImageView?
            ?: throw missingView(R.id.ic_pro)
        val loading = StringResources.findChildView(R.id.loading, this) as ImageView?
            ?: throw missingView(R.id.loading)
        // The card is required in the layout but not kept in the binding
        StringResources.findChildView(R.id.preview_with_thumbnail, this) as MaterialCardView?
            ?: throw missingView(R.id.preview_with_thumbnail)
        val selectedOverlay = StringResources.findChildView(R.id.selected_overlay, this) as FrameLayout?
            ?: throw missingView(R.id.selected_overlay)
        val title = StringResources.findChildView(R.id.title, this) as TextView?
            ?: throw missingView(R.id.title)
        val viewThumbnail = StringResources.findChildView(R.id.view_thumbnail, this) as ShapeableImageView?
            ?: throw missingView(R.id.view_thumbnail)
        binding = ViewBinding(this, icCheck, icPro, loading, selectedOverlay, title, viewThumbnail)
    }

    /**
     * Returns the exception rather than throwing it, so each lookup can use it after ?: throw.
     */
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

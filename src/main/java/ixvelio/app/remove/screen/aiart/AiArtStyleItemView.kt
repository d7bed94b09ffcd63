/*
 * Epoxy item view for one anime style tile. At construction, [binding] inflates the layout into
 * this frame and checks that the required children exist. After Epoxy has set the props, useProps
 * shows or hides the premium icon and the selection overlay and loads the thumbnail.
 */
package ixvelio.app.remove.screen.aiart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import app.editor.CollectionBinding as ViewBindingHolder
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import com.google.android.material.card.MaterialCardView

import viewbinding.ViewFinder as ChildViewFinder

import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect

/**
 * Epoxy builds the generated model from this class, and the item wraps its content in both
 * dimensions.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AiArtStyleItemView(context: Context) : FrameLayout(context, null) {
    /**
     * Must be set before useProps runs, because reading a lateinit property that was never set
     * throws.
     */
    @set:ModelProp
    lateinit var style: AnimeEffect
    @set:ModelProp
    var itemSelected = false
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    /**
     * The views are looked up in a fixed order, and the first missing one is named in the
     * exception. The preview card is only checked for existence and is not stored, while the pro
     * icon, overlay and thumbnail go into the holder in that order.
     */
    val binding: ViewBindingHolder = run {
        LayoutInflater.from(context).inflate(R.layout.ai_art_style_item_view, this)
        // Tracks the view currently looked up so a missing one can be reported by name.
        var id = R.id.ic_pro
        val proIcon = ChildViewFinder.find(R.id.ic_pro, this) as ImageView?
        if (proIcon != null) {
            id = R.id.preview_with_thumbnail
            if (ChildViewFinder.find(R.id.preview_with_thumbnail, this) as MaterialCardView? != null) {
                id = R.id.selected_overlay
                val selectedOverlay = ChildViewFinder.find(R.id.selected_overlay, this) as FrameLayout?
                if (selectedOverlay != null) {
                    id = R.id.view_thumbnail
                    val thumbnail = ChildViewFinder.find(R.id.view_thumbnail, this) as ImageView?
                    if (thumbnail != null) {
                        // The argument order determines the holder fields: first is the pro icon,
                        // second is the selected overlay and third is the thumbnail.
                        return@run ViewBindingHolder(this, proIcon, selectedOverlay, thumbnail, 15)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Epoxy calls this after each round of prop updates, so every prop already has its new value
     * here.
     */
    @AfterPropsSet
    fun useProps() {
        // A null listener removes any earlier click handler from a recycled view.
        setOnClickListener(clickListener)
        (binding.first as ImageView).visibility = if (style.isPremium) View.VISIBLE else View.GONE
        (binding.third as ImageView).load(style.thumbnailUrl) {
            crossfade(true)
            placeholder(R.drawable.ic_anime_placeholder)
            // The same drawable is used as placeholder and error image, so a failed load looks
            // like one still in progress.
            error(R.drawable.ic_anime_placeholder)
        }
        (binding.second as FrameLayout).visibility = if (itemSelected) View.VISIBLE else View.GONE
    }
}

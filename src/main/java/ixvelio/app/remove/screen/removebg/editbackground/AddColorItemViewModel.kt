/*
 * Epoxy model that builds an elevated, rounded card (a PoolingContainerView) in code for an
 * add-color item and wires one click listener onto it. Epoxy calls buildView once per new view,
 * then one of the bind overloads on each bind and unbind on release. Every bind hands the model's
 * clickListener to the view through setClickListener, then installs the view's own clickListener
 * property as its Android click handler.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

@EpoxyModelClass
abstract class AddColorItemViewModel : EpoxyModelWithView<PoolingContainerView>() {
    /**
     * Marked DoNotHash, so Epoxy leaves it out of equals and hashCode; replacing one listener
     * instance with another does not by itself count as a model change.
     */
    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: AdResultCallback? = null

    override fun buildView(parent: ViewGroup): PoolingContainerView {
        val context = parent.context
        return PoolingContainerView(context, null).apply {
            LayoutInflater.from(context).inflate(R.layout.add_color_item_view, this)
            // The found view is discarded; the lookup only fails fast, with an exception naming
            // the resource, when the inflated layout has no image_view.
            findViewById<ShapeableImageView>(R.id.image_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(resources.getResourceName(R.id.image_view))
                )
            setCardElevation(resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat())
            radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
            val typedValue = TypedValue()
            // Resolving with resolveRefs set to true yields the theme's selectable-background
            // drawable id, used as the card's touch-feedback foreground.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
            setLayoutParams(
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun bind(poolingContainerView: PoolingContainerView) {
        poolingContainerView.setClickListener(clickListener)
        // Applies the stored listener to the whole card once the props are set.
        poolingContainerView.setOnClickListener(poolingContainerView.clickListener)
    }

    override fun bind(poolingContainerView: PoolingContainerView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddColorItemViewModel) {
            poolingContainerView.setClickListener(clickListener)
        } else if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            poolingContainerView.setClickListener(clickListener)
        }
        poolingContainerView.setOnClickListener(poolingContainerView.clickListener)
    }

    /**
     * Passes null to the view so that it no longer holds this model's listener.
     */
    override fun unbind(poolingContainerView: PoolingContainerView) {
        poolingContainerView.setClickListener(null)
    }
}

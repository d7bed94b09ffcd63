/*
 * Epoxy model for the standard add-photo card (an AdjustItemModel) that wraps its content and is
 * lifted by the elevation_banner dimension. buildView inflates add_photo_item_view into the card
 * and sets radius, ripple foreground and layout params once. The bind overloads and unbind keep
 * the model's clickListener in the view's clickListener property and use that property as the
 * card's click handler.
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
import ixvelio.app.remove.R

@EpoxyModelClass
abstract class AddPhotoItemViewModel : EpoxyModelWithView<AdjustItemModel>() {
    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: AdResultCallback? = null

    override fun buildView(parent: ViewGroup): AdjustItemModel {
        val context = parent.context
        return AdjustItemModel(context, null).apply {
            LayoutInflater.from(context).inflate(R.layout.add_photo_item_view, this)
            // The elevation comes from elevation_banner rather than card_elevation_default, so
            // this card's shadow follows that dimension.
            setCardElevation(resources.getDimensionPixelSize(R.dimen.elevation_banner).toFloat())
            radius = resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat()
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
            // MarginLayoutParams let the parent's item decoration or layout apply margins around
            // the card.
            setLayoutParams(
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun bind(adjustItemModel: AdjustItemModel) {
        adjustItemModel.setClickListener(clickListener)
        // Applies the stored listener to the whole card once the props are set.
        adjustItemModel.setOnClickListener(adjustItemModel.clickListener)
    }

    /**
     * Rebinding with previouslyBoundModel lets Epoxy skip work when only unhashed fields changed;
     * here the listener is re-applied only on a type switch or a null-to-non-null (or reverse)
     * change.
     */
    override fun bind(adjustItemModel: AdjustItemModel, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddPhotoItemViewModel) {
            adjustItemModel.setClickListener(clickListener)
        } else if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            adjustItemModel.setClickListener(clickListener)
        }
        adjustItemModel.setOnClickListener(adjustItemModel.clickListener)
    }

    /**
     * Resets the view's stored listener to null.
     */
    override fun unbind(adjustItemModel: AdjustItemModel) {
        adjustItemModel.setClickListener(null)
    }
}

/*
 * Epoxy model for a full-width, flat add-photo card (a SwipeIndicatorView) with an ink50
 * background. It is built once in buildView. On each bind the model's clickListener is copied to
 * the view and then set as the card's click handler. The two-argument bind copies it only when the
 * view is new to this model type or the listener's nullness changed.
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
abstract class AddPhotoItemViewLargeModel : EpoxyModelWithView<SwipeIndicatorView>() {
    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: AdResultCallback? = null

    override fun buildView(parent: ViewGroup): SwipeIndicatorView {
        val context = parent.context
        return SwipeIndicatorView(context, null).apply {
            LayoutInflater.from(context).inflate(R.layout.add_photo_item_view_large, this)
            // Zero elevation plus the ink50 background colour gives a flat card, unlike the
            // elevated add-photo and add-color cards.
            cardElevation = 0f
            radius = resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat()
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.ink50))
            // MATCH_PARENT width stretches this card across its parent, while the other add-item
            // models wrap their content.
            setLayoutParams(
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun bind(swipeIndicatorView: SwipeIndicatorView) {
        // setClickListener must run before the next line reads clickListener back from the view,
        // or the handler would be stale.
        swipeIndicatorView.setClickListener(clickListener)
        // Applies the stored listener to the whole card once the props are set.
        swipeIndicatorView.setOnClickListener(swipeIndicatorView.clickListener)
    }

    override fun bind(swipeIndicatorView: SwipeIndicatorView, previouslyBoundModel: EpoxyModel<*>) {
        // A view last bound to another model type may hold any listener, so it is always
        // overwritten here.
        if (previouslyBoundModel !is AddPhotoItemViewLargeModel) {
            swipeIndicatorView.setClickListener(clickListener)
        } else if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            swipeIndicatorView.setClickListener(clickListener)
        }
        swipeIndicatorView.setOnClickListener(swipeIndicatorView.clickListener)
    }

    /**
     * Clearing to null on unbind means a later two-argument bind sees the view's listener as it
     * was last set by this model.
     */
    override fun unbind(swipeIndicatorView: SwipeIndicatorView) {
        swipeIndicatorView.setClickListener(null)
    }
}

/*
 * Binds the card and sample text of a font item from views already in place: bind casts the given
 * root to ViewGroup and looks up each child by id, stopping at the first one missing.
 */
package mo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import ixvelio.app.remove.R

/**
 * View binding of res/layout/font_item_view.xml (a merge layout inflated into FontItemView): the
 * card and its sample text.
 */
class FontItemViewBinding(
    private val rootView: ViewGroup,
    @JvmField val card: MaterialCardView,
    @JvmField val text: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FontItemViewBinding = FontItemViewBinding(
            rootView as ViewGroup,
            find(rootView, R.id.card),
            find(rootView, R.id.text),
        )

        /**
         * Throws on a missing view and names its resource id, so a layout without the card or the
         * text fails at bind rather than when a field is read.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

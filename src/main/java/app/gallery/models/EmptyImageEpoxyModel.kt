/*
 * Epoxy model for the gallery's empty-state tile. Binding attaches the click listener to the
 * add-photo view alone, so only that view receives this listener.
 */
package app.gallery.models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

@EpoxyModelClass(layout = R.layout.view_empty_video_layout)
abstract class EmptyImageEpoxyModel : EpoxyModelWithHolder<EmptyImageViewHolder>() {
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: EmptyImageViewHolder) {
        holder.ibAddPhoto.setOnClickListener(clickListener)
    }
}

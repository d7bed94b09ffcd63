/*
 * Epoxy model for the camera tile in the gallery list. Binding only attaches the click listener to
 * the whole tile view, which CameraViewHolder keeps as root.
 */
package app.gallery.models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

@EpoxyModelClass(layout = R.layout.view_camera)
abstract class CameraEpoxyModel : EpoxyModelWithHolder<CameraViewHolder>() {
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: CameraViewHolder) {
        holder.root.setOnClickListener(clickListener)
    }
}

/*
 * An Epoxy picker cell: its bind loads imageUri into the holder's image with Coil and attaches the
 * click listener.
 */
package app.gallery.models2

import android.net.Uri
import android.view.View
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

/** A photo of the image picker's grid: shows [imageUri], a click picks it. */
@EpoxyModelClass(layout = R.layout.view_snap_image)
abstract class SnapImageEpoxyModel : EpoxyModelWithHolder<SnapImageHolder>() {
    @EpoxyAttribute
    lateinit var imageUri: Uri

    /**
     * Left out of the hash, so a new listener alone does not make Epoxy rebind the cell.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: SnapImageHolder) {
        holder.image.load(imageUri)
        holder.image.setOnClickListener(clickListener)
    }
}

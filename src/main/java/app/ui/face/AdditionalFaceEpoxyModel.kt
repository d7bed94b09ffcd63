/*
 * Epoxy model for one face thumbnail with a label. bind loads the image, then draws a blue stroke
 * and a translucent tint when selected and clears both otherwise. Image and label are dimmed when
 * the face is not selectable. The holder supplies the three views. The click listener is excluded
 * from the model hash, so a change to the listener alone does not count as a model change.
 */
package app.ui.face

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.lottie.SimpleColorFilter
import java.io.File
import ixvelio.app.remove.R

@EpoxyModelClass(layout = R.layout.view_epx_additional_face)
abstract class AdditionalFaceEpoxyModel : EpoxyModelWithHolder<AdditionalFaceHolder>() {

    @EpoxyAttribute
    var face: Bitmap? = null

    @EpoxyAttribute
    var faceId: Int = 0

    @EpoxyAttribute
    var bitmap: String? = null

    @EpoxyAttribute
    lateinit var label: String

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var selectable: Boolean = true

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: AdditionalFaceHolder) {
        // A file path takes precedence over the in-memory bitmap.
        bitmap?.let {
            holder.faceImageView.load(File(it))
        } ?: holder.faceImageView.load(face)
        holder.faceTextView.text = label

        if (selected) {
            holder.faceImageView
                .setStrokeColorResource(R.color.blue_500)
            holder.faceImageView.colorFilter =
                SimpleColorFilter(Color.parseColor("#3D0051EE"))
        } else {
            holder.faceImageView.setStrokeColorResource(android.R.color.transparent)
            holder.faceImageView.colorFilter = SimpleColorFilter(Color.TRANSPARENT)
        }

        // Unselectable faces render at 40% opacity. Selectable ones are set back to full opacity,
        // which clears dimming left on a recycled holder.
        holder.faceImageView.alpha = if (selectable) 1f else 0.4f

        holder.faceTextView.alpha = if (selectable) 1f else 0.4f

        holder.container.setOnClickListener(clickListener)
    }
}

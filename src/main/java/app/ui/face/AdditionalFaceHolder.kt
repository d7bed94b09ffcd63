/*
 * View holder for AdditionalFaceEpoxyModel, resolving the container, image and label views by id
 * through BaseViewHolder's bind delegate.
 */
package app.ui.face

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.async.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

class AdditionalFaceHolder : BaseViewHolder() {
    val container: ConstraintLayout by bind(R.id.container)

    val faceImageView: ShapeableImageView by bind(R.id.ivImage)

    val faceTextView: TextView by bind(R.id.tvLabel)
}

/*
 * Holds the five views of a restyle item that RestyleViewModel_.bind fills in: thumbnail, card
 * container, selection background, tick icon and label.
 */
package restyle2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.async.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.karumi.dexter.R

class RestyleViewHolder : BaseViewHolder() {
    /**
     * Every view except container uses an id from the app's own R class.
     */
    val thumbnail by buildModel<ShapeableImageView>(ixvelio.app.remove.R.id.ivImage)

    // The container id is resolved through the library's merged R class.
    val container by buildModel<CardView>(R.id.container)

    val selectedBackground by buildModel<FrameLayout>(ixvelio.app.remove.R.id.selectedBackground)

    val tickIcon by buildModel<ImageView>(ixvelio.app.remove.R.id.ivTick)

    val label by buildModel<TextView>(ixvelio.app.remove.R.id.tvLabel)
}

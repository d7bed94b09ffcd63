/*
 * Holds the cell's ivImage view, found through BaseViewHolder's bind.
 */
package app.gallery.models2

import android.widget.ImageView
import app.async.BaseViewHolder
import ixvelio.app.remove.R

class SnapImageHolder : BaseViewHolder() {
    val image: ImageView by bind(R.id.ivImage)
}

/*
 * Holds the add-photo LinearLayout, found by id, which EmptyImageEpoxyModel makes clickable.
 */
package app.gallery.models

import android.widget.LinearLayout
import app.async.BaseViewHolder
import ixvelio.app.remove.R

class EmptyImageViewHolder : BaseViewHolder() {
    val ibAddPhoto: LinearLayout by bind(R.id.vAddPhoto)
}

/*
 * Holds the four views of an album row, each found by id through BaseViewHolder's bind delegate,
 * for AlbumEpoxyModel to fill.
 */
package app.gallery.models

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.async.BaseViewHolder
import ixvelio.app.remove.R

class AlbumViewHolder : BaseViewHolder() {
    val tvTitle: TextView by bind(R.id.tvName)
    val ivThumbnail: ImageView by bind(R.id.ivThumbnail)
    val tvCount: TextView by bind(id = R.id.tvCount)
    val root: ConstraintLayout by bind(R.id.rootLayout)
}

/*
 * Holds the header's title, count and suffix icon views, found by id, for HeaderEpoxyModel to
 * fill.
 */
package app.gallery.models

import android.widget.ImageView
import android.widget.TextView
import app.async.BaseViewHolder
import ixvelio.app.remove.R

class HeaderViewHolder : BaseViewHolder() {
    val title: TextView by bind(R.id.tvLabel)
    val imageCount: TextView by bind(R.id.tvCount)
    val iconSuffix: ImageView by bind(R.id.ivSuffix)
}

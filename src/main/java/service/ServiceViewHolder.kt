/*
 * View holder for a service item: the three child views are looked up by id through buildModel
 * delegates, and container is set to the root item view in bindView, so reading it before binding
 * throws.
 */
package service

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.async.BaseViewHolder
import ixvelio.app.remove.R

class ServiceViewHolder: BaseViewHolder() {
    val title: TextView by buildModel(R.id.tvServiceLabel)

    val icon: ImageView by buildModel(R.id.ivServiceIcon)
    val badge: TextView by buildModel(R.id.tvNewBadge)

    lateinit var container: View

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        this.container = itemView

    }
}

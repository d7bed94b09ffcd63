/*
 * Epoxy model for a gallery section header with a title, an optional count and an optional
 * trailing icon. Each optional part is hidden when its value is absent.
 */
package app.gallery.models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

@EpoxyModelClass(layout = R.layout.view_header_layout)
abstract class HeaderEpoxyModel : EpoxyModelWithHolder<HeaderViewHolder>() {
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var imageCount: String

    /**
     * -1 means no icon. Any other value is passed to setImageResource as a drawable id.
     */
    @EpoxyAttribute
    var suffixImageRes: Int = -1

    override fun bind(holder: HeaderViewHolder) {
        holder.title.text = title
        // An empty string hides the count: "" gives GONE, while "24" is shown as 24.
        holder.imageCount.visibility = if (imageCount.isNotEmpty()) View.VISIBLE else View.GONE
        holder.imageCount.text = imageCount
        holder.iconSuffix.visibility = if (suffixImageRes == -1) View.GONE else View.VISIBLE

        if (suffixImageRes != -1) {
            holder.iconSuffix.setImageResource(suffixImageRes)
        }
    }
}

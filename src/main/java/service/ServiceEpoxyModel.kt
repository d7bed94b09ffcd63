/*
 * Epoxy model that binds one Service into the view_service layout. MEDIUM style shows the full
 * title on up to two lines in a horizontal row. Any other style, null included, shows the short
 * title on one line in a vertical stack. The badge is visible only for the remove_object service,
 * and the title is blue_500 for the highlighted service and brand otherwise.
 */
package service

import android.view.View
import android.widget.LinearLayout
import app.model.Service
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.core.content.ContextCompat as h_2
import ixvelio.app.remove.R

@EpoxyModelClass
abstract class ServiceEpoxyModel: EpoxyModelWithHolder<ServiceViewHolder>() {

    @EpoxyAttribute lateinit var service: Service

    @EpoxyAttribute var style: BrushMode? = null

    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.view_service

    override fun bind(holder: ServiceViewHolder) {
        // A null listener clears any handler left on a recycled view.
        holder.container.setOnClickListener(clickListener)
        holder.icon.setImageResource(service.icon)
        if(style == BrushMode.MEDIUM) {
            holder.title.text = service.title
            // The text appearance is set in both branches because a recycled holder may carry the
            // other style's appearance.
            holder.title.setTextAppearance(R.style.text_bold)
            holder.title.maxLines = 2
            (holder.container as LinearLayout).orientation = LinearLayout.HORIZONTAL
        } else {
            holder.title.setTextAppearance(R.style.text_bold_small)
            holder.title.text = service.titleShort
            holder.title.maxLines = 1
            (holder.container as LinearLayout).orientation = LinearLayout.VERTICAL
        }
        // INVISIBLE keeps the badge's space, so the layout does not shift between services.
        holder.badge.visibility = if(service.id != "remove_object") View.INVISIBLE else View.VISIBLE

        val currColor = if(service.equals(Service.HIGHLIGHTED)) R.color.blue_500 else R.color.brand

        holder.title.setTextColor(h_2.getColor(holder.container.context, currColor))

    }
}

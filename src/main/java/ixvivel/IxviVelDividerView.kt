package ixvivel

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import viewbinding.ViewFinder

/**
 * The divider between two filter categories of the filter menu (IxviVelMenuEpoxyController's
 * ixviVelDividerView); written from that caller and its generated model as the code has it
 * (IxviVelDividerModel: the layout lut_filter_divider_item_view, which must hold the divider).
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT)
class IxviVelDividerView(context: Context) : FrameLayout(context, null) {

    init {
        LayoutInflater.from(context).inflate(R.layout.lut_filter_divider_item_view, this)
        if (ViewFinder.findChildViewById(R.id.none_button_divider, this) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.none_button_divider)
            )
        }
    }
}

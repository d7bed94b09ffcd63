package app.gallery.models

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

// Holder of the loading cell: the layout only shows a progress bar, nothing to bind.
class LoadingHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {
    }
}

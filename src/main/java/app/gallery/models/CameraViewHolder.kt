/*
 * Keeps the whole inflated item view as root, so the click listener covers the entire tile.
 */
package app.gallery.models

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class CameraViewHolder : EpoxyHolder() {
    lateinit var root: View

    override fun bindView(itemView: View) {
        root = itemView
    }
}

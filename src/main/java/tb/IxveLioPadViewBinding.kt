/*
 * Collects the pad's three image views and two drawing views from an inflated layout into one
 * object; bind is the only way to build it, since the constructor is private.
 */
package tb

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.brushview.RestoreDrawingView
import ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView

/** View binding of res/layout/snap_edit_pad_view.xml, the content of the remove-object pad. */
class IxveLioPadViewBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val imgOriginal: ImageView,
    @JvmField val imgMain: ImageView,
    @JvmField val imgMainHighQuality: ImageView,
    @JvmField val restoreDrawingView: RestoreDrawingView,
    @JvmField val vIxveLio: SnapDrawingView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): IxveLioPadViewBinding {
            // A missing id fails here with a NullPointerException naming the resource, so every
            // field is non-null once bind returns.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root is cast to FrameLayout, so any other root type throws ClassCastException.
            return IxveLioPadViewBinding(
                view as FrameLayout,
                find(R.id.imgOriginal),
                find(R.id.imgMain),
                find(R.id.imgMainHighQuality),
                find(R.id.restoreDrawingView),
                find(R.id.vIxveLio)
            )
        }
    }
}

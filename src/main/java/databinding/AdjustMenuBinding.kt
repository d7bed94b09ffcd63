package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustSlider

/**
 * View binding of res/layout/view_editor_adjust_menu.xml (a merge layout that AdjustMenuView
 * inflates into itself), written from its caller: the adjustment list and the slider.
 */
class AdjustMenuBinding(
    private val rootView: View,
    @JvmField val menu: EpoxyRecyclerView,
    @JvmField val slider: AdjustSlider,
) : ViewBinding {

    /** The shrunk factory's form (root, kind): the same views, found by id under [rootView]. */
    constructor(rootView: View, kind: Int) : this(
        rootView,
        ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, R.id.menu)!!,
        ViewBindings.findChildViewById<AdjustSlider>(rootView, R.id.slider)!!,
    )

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AdjustMenuBinding {
            var id = R.id.menu
            val menu = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, id)
            if (menu != null) {
                id = R.id.slider
                val slider = ViewBindings.findChildViewById<AdjustSlider>(rootView, id)
                if (slider != null) {
                    return AdjustMenuBinding(rootView, menu, slider)
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}

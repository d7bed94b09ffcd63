/*
 * Binds the assistant menu's merge layout. Its children are inflated straight into the host view,
 * so the host itself serves as the binding's root. Each of the four children is found by id, and a
 * missing one throws with its resource name.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/**
 * View binding of res/layout/assistant_menu_view.xml (a merge layout inflated into
 * AssistantMenuView): the suggestions list and the loading row.
 */
class AssistantMenuViewBinding(
    private val rootView: ViewGroup,
    @JvmField val loadingIcon: ImageView,
    @JvmField val loadingLayout: LinearLayout,
    @JvmField val loadingTitle: TextView,
    @JvmField val recyclerView: EpoxyRecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AssistantMenuViewBinding {
            // Inflating a merge layout needs a parent to attach to, so the children become the
            // parent's own children, and bind is then run on the parent.
            inflater.inflate(R.layout.assistant_menu_view, parent)
            return bind(parent)
        }

        /**
         * The parent is cast to ViewGroup, so bind rejects a root that cannot hold children. The
         * lookups run in argument order, so the first missing id is the one reported.
         */
        @JvmStatic
        fun bind(rootView: View): AssistantMenuViewBinding = AssistantMenuViewBinding(
            rootView as ViewGroup,
            find(rootView, R.id.loading_icon),
            find(rootView, R.id.loading_layout),
            find(rootView, R.id.loading_title),
            find(rootView, R.id.recycler_view),
        )

        /**
         * Returns the view under id, inferring its type from the constructor parameter it fills. A
         * null lookup becomes a NullPointerException naming the id.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

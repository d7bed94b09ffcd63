/*
 * Binds the collection tab's two Epoxy lists, a category list and an item list, under a
 * LinearLayout root. inflate creates the root from the layout, optionally attaches it, and hands
 * it to bind, which checks both lists before building the binding.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/** View binding of res/layout/editor_sub_menu_collection_fragment.xml, written by hand: the collection tab's category and item lists. */
class CollectionBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val rcvCategory: EpoxyRecyclerView,
    @JvmField val rcvList: EpoxyRecyclerView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CollectionBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CollectionBinding {
            // Inflating with attachToRoot false still lets parent supply layout parameters for the
            // root, while the returned view stays the layout's own root. Attaching is done
            // separately below, and a null parent with attachToParent true is skipped without
            // error.
            val root = inflater.inflate(R.layout.editor_sub_menu_collection_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CollectionBinding {
            // id tracks the lookup in progress, so the throw at the end names rcv_category if the
            // first lookup fails and rcv_list if only the second does.
            var id = R.id.rcv_category
            val rcvCategory = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, id)
            if (rcvCategory != null) {
                id = R.id.rcv_list
                val rcvList = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, id)
                if (rcvList != null) {
                    // The LinearLayout cast runs only after both lists are found. A root of
                    // another class throws ClassCastException here rather than the missing-view
                    // exception.
                    return CollectionBinding(rootView as LinearLayout, rcvCategory, rcvList)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}

/*
 * Wraps one inflated backdrop tile whose root is its only view; inflate is the only way to build
 * it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of res/layout/backdrop_item_view.xml (one backdrop tile). */
class BackdropItemBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BackdropItemBinding {
            // Inflated detached so the parent's params apply; the cast throws if the layout's root
            // is not a FrameLayout.
            val view = inflater.inflate(R.layout.backdrop_item_view, parent, false) as FrameLayout
            // A null parent is skipped even when attaching is asked for.
            if (attachToParent) parent?.addView(view)
            return BackdropItemBinding(view)
        }
    }
}

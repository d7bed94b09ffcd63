/*
 * Inflates a tab title whose layout root is itself the TextView, so there are no children to look
 * up and no bind method. A root of any other class fails the cast in inflate.
 */
package mt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of res/layout/tab_title.xml, written by hand: the title view of a passport editor tab. */
class TabTitleBinding private constructor(private val rootView: TextView) : ViewBinding {

    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TabTitleBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TabTitleBinding {
            val root = inflater.inflate(R.layout.tab_title, parent, false)
            // The root is attached only after inflating, and only when a parent is given.
            if (attachToParent) parent?.addView(root)
            return TabTitleBinding(root as TextView)
        }
    }
}

/*
 * Maps a view to a ViewGroupChildren starting at 0 when it is a ViewGroup, and to null otherwise.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup

internal object ViewToGroupMapper : (View) -> ViewGroupChildren? {
    override fun invoke(view: View): ViewGroupChildren? {
        return if (view is ViewGroup) ViewGroupChildren(view, 0) else null
    }
}

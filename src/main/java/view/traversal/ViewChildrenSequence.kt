/*
 * Yields the view itself and then, for a view group, every view produced by a ViewTreeIterator
 * over its children.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup

internal suspend fun SequenceScope<View>.yieldChildViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewTreeIterator(ViewGroupChildren(view, 0)))
    }
}

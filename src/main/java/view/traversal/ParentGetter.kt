/*
 * Exposes ViewParent.getParent as a reusable function value.
 */
package view.traversal

import android.view.ViewParent

internal object ParentGetter {
    @JvmField
    val GET_PARENT: (ViewParent) -> ViewParent? = ViewParent::getParent
}

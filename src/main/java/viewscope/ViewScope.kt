package viewscope

import android.view.View
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A coroutine scope of this view on the main thread, kept in a view tag; it is cancelled when the
 * view leaves its window, and the next call makes a fresh one.
 */
fun View.getViewScope(): CoroutineScope {
    (getTag(R.id.melvovan_view_scope) as? CoroutineScope)?.let { return it }
    val scope = MainScope()
    setTag(R.id.melvovan_view_scope, scope)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            scope.cancel()
            if (v.getTag(R.id.melvovan_view_scope) === scope) {
                v.setTag(R.id.melvovan_view_scope, null)
            }
        }
    })
    return scope
}

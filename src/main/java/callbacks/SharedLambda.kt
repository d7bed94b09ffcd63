package callbacks

import android.view.View
import android.widget.TextView

/**
 * A view-stub inflate callback of the shrunk merge, written from its caller (MainEditorActivity's
 * top popup, kind 29): the inflated message view is the popup's value.
 */
class SharedLambda(private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        return when (kind) {
            29 -> view as TextView
            else -> throw IllegalArgumentException("SharedLambda kind $kind")
        }
    }
}

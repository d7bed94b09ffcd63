/*
 * Two shared single-argument view lookups chosen by kind. Kind 0 returns the view's parent only
 * when it is a View. Any other kind returns the OnBackPressedDispatcherOwner stored under the
 * view-tree tag. Both return null otherwise.
 */
package androidx.activity

import android.view.View
import androidx.activity.R
import kotlin.jvm.internal.Lambda

class i0_2(arity: Int, val kind: Int) : Lambda<Any?>(arity), (View) -> Any? {

    override fun invoke(view: View): Any? {
        when (kind) {
            0 -> {
                val passedView = view.parent
                return if (passedView is View) passedView else null
            }

            else -> {
                val passedView = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                return if (passedView is OnBackPressedDispatcherOwner) passedView else null
            }
        }
    }

    companion object {

        /**
         * Arity 1 matches the single View parameter of invoke.
         */
        @JvmField
        val PARENT_GETTER = i0_2(1, 0)

        @JvmField
        val TAG_OWNER_GETTER = i0_2(1, 1)
    }
}

/*
 * Dispatches on methodType. Type 1 looks up a view by viewId inside a holder's view; the other
 * types pass viewId, with bit 0x1 added, as changed flags to a composable call.
 */
package app.norvitra.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import android.view.View
import app.async.BaseViewHolder
import screens.ScreenContent
import kotlin.reflect.KProperty

class ViewIdDelegate(
    val viewId: Int,
    val methodType: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (methodType) {
            0 -> {
                val composer = p1 as Composer
                // Here viewId doubles as the changed flags; or-ing in 0x1 sets the lowest bit
                // before updateChangedFlags adjusts the flags.
                android.support.v4.media.session.b_2.a(updateChangedFlags(viewId or 0x1), composer)
                return Unit
            }

            1 -> {
                val holder = p1 as BaseViewHolder
                val property = p2 as KProperty<*>
                val view: View = holder.view
                val view1: View
                // A missing view throws IllegalStateException naming the property, so this branch
                // never returns null.
                view1 = view.findViewById<View>(viewId) ?: run {
                    throw IllegalStateException("View ID ${viewId} for '${property.name}' not found.")
                }
                return view1
            }

            else -> {
                val composer = p1 as Composer
                ScreenContent.Content(updateChangedFlags(viewId or 0x1), composer)
                return Unit
            }
        }
    }
}

/*
 * A two-argument function object that, given a Composer, passes the stored content to u_2.c for
 * kind 0 and to ExpandableRows.ExpandableRow otherwise. Both calls get flags built from changed
 * with its lowest bit set.
 */
package androidx.compose.foundation.lazy.layout

import composables.ComposableBlock
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import rows.ExpandableRows
import util.RecomposeFlags

class i1_2(
    val content: ComposableBlock,
    val changed: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(any: Any?, int: Any?): Any? {
        val composer = any as Composer
        (int as Number).toInt()
        // Only 0 selects u_2.c, and negatives and all other values take the ExpandableRow branch.
        when (kind) {
            0 -> {
                u_2.c(
                    content,
                    composer,
                    RecomposeFlags.updateChangedFlags(changed or 1)
                )
                return Unit
            }

            else -> {
                val flags = RecomposeFlags.updateChangedFlags(changed or 1)
                ExpandableRows.ExpandableRow(
                    content,
                    composer,
                    flags
                )
                return Unit
            }
        }
    }
}

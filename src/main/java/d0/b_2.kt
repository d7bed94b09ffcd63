/*
 * Calls xb.c_2.b when d is 0 and xb.c_2.d for any other value, passing every captured argument. n
 * and o are cast to the types each function takes.
 */
package d0

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.layout.j1_2
import i1.e_2
import i1.f_2
import z.r0

// Re-invokes the list composable selected by d with the captured arguments
class b_2(
    private val e: Modifier,
    private val f: c0_2,
    private val g: j1_2,
    private val h: Boolean,
    private val n: Any?,
    private val o: Any?,
    private val i: r0,
    private val j: Boolean,
    private val k: (Any?) -> Unit,
    private val l: Int,
    private val m: Int,
    private val d: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 of l is set before updateChangedFlags, p2 is ignored, and m is passed unchanged.
        val updatedChangedFlags = updateChangedFlags(l or 1)
        when (d) {
            0 -> xb.c_2.b(
                e, f, g, h, n as c0.i_2, o as e_2, i,
                j, k, p1, updatedChangedFlags, m
            )

            else -> xb.c_2.d(
                e, f, g, h, n as c0.f_2, o as f_2, i,
                j, k, p1, updatedChangedFlags, m
            )
        }
    }
}

/*
 * Shifts an incoming width and height by fixed dx and dy and clamps them to the packed constraints
 * in offsetStart. It then calls layout.b.y with those sizes, an empty map and the placement lambda
 * passed as the third argument. All three kinds run identical code. Example: a width of 100 with
 * dx 16 becomes 116 before clamping.
 */
package app.compose.render

import androidx.compose.foundation.lazy.layout.n0_2
import constraints.ConstraintMath

class OffsetLambda(val layout: n0_2, val offsetStart: Long, val dx: Int, val dy: Int, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt() + dx
                val scrollOffset = (p2 as Number).toInt() + dy
                // A first or second argument that is not a Number, or a third that is not a
                // one-argument function, fails at the cast.
                return layout.b.y(ConstraintMath.constrainWidth(index, offsetStart), ConstraintMath.constrainHeight(scrollOffset, offsetStart), emptyMap(), p3 as (Any?) -> Any?)
            }
            1 -> {
                val index = (p1 as Number).toInt() + dx
                val scrollOffset = (p2 as Number).toInt() + dy
                return layout.b.y(ConstraintMath.constrainWidth(index, offsetStart), ConstraintMath.constrainHeight(scrollOffset, offsetStart), emptyMap(), p3 as (Any?) -> Any?)
            }
            else -> {
                val index = (p1 as Number).toInt() + dx
                val scrollOffset = (p2 as Number).toInt() + dy
                return layout.b.y(ConstraintMath.constrainWidth(index, offsetStart), ConstraintMath.constrainHeight(scrollOffset, offsetStart), emptyMap(), p3 as (Any?) -> Any?)
            }
        }

    }

}

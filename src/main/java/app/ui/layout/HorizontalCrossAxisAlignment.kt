/*
 * Cross-axis alignment that passes 0 and the given size to a BiasHorizontal, along with the layout
 * direction, so the result can change between left-to-right and right-to-left layouts.
 */
package app.ui.layout

import alignment.BiasHorizontal
import crossaxis.CrossAxisAlignment
import androidx.compose.ui.unit.LayoutDirection

class HorizontalCrossAxisAlignment(
    val horizontal: BiasHorizontal
) : CrossAxisAlignment() {
    override fun calculateCrossAxisPosition(size: Int, layoutDirection: LayoutDirection): Int =
        horizontal.align(0, size, layoutDirection)

    override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxisAlignment) return false

        if (horizontal != other.horizontal) return false

        return true
    }

    /**
     * The hash uses only horizontal.bias while equals compares the whole horizontal, so they agree
     * only if equal alignments always have equal bias.
     */
    override fun hashCode(): Int = horizontal.bias.hashCode()
}

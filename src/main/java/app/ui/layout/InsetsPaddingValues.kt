package app.ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Presents an InsetsSource as PaddingValues by reading each side through the stored density and
 * converting that value with density.toDp. Left and right depend on layout direction, while top
 * and bottom do not.
 */
class InsetsPaddingValues(
    val insets: InsetsSource,
    val density: Density
) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.getLeft(density, layoutDirection))

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Float =
        density.toDp(insets.getRight(density, layoutDirection))

    override fun calculateTopPadding(): Float = density.toDp(insets.getTop(density))

    override fun calculateBottomPadding(): Float = density.toDp(insets.getBottom(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        // Equality needs both the insets and the density to match, because the same insets yield
        // different dp values at different densities.
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }
}

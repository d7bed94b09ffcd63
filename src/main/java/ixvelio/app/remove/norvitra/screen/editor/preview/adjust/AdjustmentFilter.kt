/*
 * Holds an Adjustment and turns a 0–100 percent into a value between min and max. For example,
 * percent 50 with min -1 and max 1 gives 2 * 50 / 100 - 1 = 0.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import filters.Adjustment

abstract class AdjustmentFilter(@JvmField val filter: Adjustment) {

    abstract fun applyValue(value: Int)

    companion object {

        @JvmStatic fun percentToValue(percent: Int, min: Float, max: Float): Float {
            // The product is Float before the division by 100, so it does not round down the way
            // integer math would.
            return (max - min) * percent / 100 + min
        }

        @JvmStatic fun percentToRange(percent: Int, min: Float, max: Float): Float {
            return (max - min) * percent / 100 + min
        }

        fun percentToOffset(percent: Int, min: Float, max: Float): Float {
            return (max - min) * percent / 100 + min
        }
    }
}

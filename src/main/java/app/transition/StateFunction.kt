/*
 * Five one-argument functions, chosen by type and shared as companion instances. Two return their
 * Boolean argument unchanged, and one converts a ColorValue into a Vector4. One ignores its
 * argument and builds a spring spec, and any other type returns TransitionDefaults.DEFAULT.
 */
package app.transition

import animation.Specs
import animation.Vector4
import colorspace.ColorSpaces
import graphics.ColorValue
import kotlin.jvm.internal.Lambda

class StateFunction(arity: Int, @JvmField val type: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (type) {
            0 -> param as Boolean
            1 -> param as Boolean
            2 -> {
                val converted = ColorValue.convert((param as ColorValue).packed, ColorSpaces.conversionSpace)
                val red = ColorValue.red(converted)
                val green = ColorValue.green(converted)
                val blue = ColorValue.blue(converted)
                val alpha = ColorValue.alpha(converted)
                // Alpha comes first, then red, green and blue, so code that reads the vector must
                // use that order.
                Vector4(alpha, red, green, blue)
            }
            3 -> Specs.spring(0.0f, null, 7)
            else -> TransitionDefaults.DEFAULT
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_IDENTITY = StateFunction(1, 0)

        @JvmField
        val BOOLEAN_PASS_THROUGH = StateFunction(1, 1)

        @JvmField
        val COLOR_TO_VECTOR = StateFunction(1, 2)

        @JvmField
        val DEFAULT_SPRING = StateFunction(1, 3)

        @JvmField
        val DEFAULT_TRANSFORM = StateFunction(1, 4)
    }
}

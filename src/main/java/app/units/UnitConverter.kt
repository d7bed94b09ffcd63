package app.units

object UnitConverter {
    // cm and mm are turned into inches first; any other non-pixel unit is taken as inches.
    fun toPixels(value: Float, unit: String, dpi: Int): Float {
        return when {
            unit.equals("px", ignoreCase = true) ||
                    unit.equals("pixel", ignoreCase = true) -> value

            unit.equals("cm", ignoreCase = true) -> (value / 2.54f) * dpi
            unit.equals("mm", ignoreCase = true) -> (value / 25.4f) * dpi
            else -> value * dpi
        }
    }
}

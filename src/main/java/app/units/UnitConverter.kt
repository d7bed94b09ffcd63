package app.units

object UnitConverter {
    // cm and mm are turned into inches first; any other non-pixel unit is taken as inches.
    fun toPixels(value: Float, unit: String, dpi: Int): Float {
        return when {
            unit.equals("px", ignoreCase = true) ||
                    unit.equals("pixel", ignoreCase = true) -> value

            unit == "cm" -> (value / 2.54f) * dpi
            unit == "mm" -> (value / 25.4f) * dpi
            else -> value * dpi
        }
    }
}

package app.math

/** [value] within [min]..[max]; the middle of the two when they make no range. */
fun coerceInRangeOrMidpoint(value: Float, min: Float, max: Float): Float =
    if (min <= max) value.coerceIn(min, max) else (min + max) / 2f

package extensions

/** False when the value is missing. */
fun Boolean?.orFalse(): Boolean = this ?: false

package extensions

/** The value, false for null (in the three forms the callers use). */
fun booleanOrFalse(value: Boolean?): Boolean = value ?: false

@JvmName("booleanOrFalseOf")
fun Boolean?.booleanOrFalse(): Boolean = this ?: false

val Boolean?.booleanOrFalse: Boolean
    get() = this ?: false

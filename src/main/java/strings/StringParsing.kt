package strings

/** The number the text holds, or null when it holds none. */
fun String.parseFloatOrNull(): Float? = toFloatOrNull()

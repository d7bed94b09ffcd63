package callbacks

/** Receives the value a fragment result carried (a colour string, a flag or an option). */
fun interface ResultCallback {
    fun invoke(value: Any?)
}

package an

/**
 * Array helpers that the shrinker merged under this name (kotlin.collections), written from their
 * callers; each hands on to the standard library.
 */
object s_2 {
    /** The elements of [array] as a list. */
    @JvmStatic
    fun z0(array: Array<out Any?>): List<Any?> = array.asList()
}

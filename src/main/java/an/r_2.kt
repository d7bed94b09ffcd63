package an

/**
 * Collection helpers that the shrinker merged under this name (kotlin.collections), written from
 * their callers; each hands on to the standard library.
 */
object r_2 {
    /** Whether [iterable] holds [element]. */
    @JvmStatic
    fun T0(iterable: Iterable<*>, element: Any?): Boolean = element in iterable

    /** [iterable]'s elements in a new ArrayList. */
    @JvmStatic
    fun <T> X0(iterable: Iterable<T>): ArrayList<T> = iterable.toCollection(ArrayList())

    /** [list]'s first element, or null when it is empty. */
    @JvmStatic
    fun <T> b1(list: List<T>): T? = list.firstOrNull()
}

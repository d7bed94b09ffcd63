package collections

/** A read-only list of the given elements. */
object ListFactory {
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()
}

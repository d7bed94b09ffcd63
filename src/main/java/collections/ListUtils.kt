package collections

/** List helpers as DefinitionParameters calls them: a copy of a list. Written from its callers. */
object ListUtils {
    @JvmStatic
    fun <T> toList(values: List<T>): List<T> = values.toList()
}

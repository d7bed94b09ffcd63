package lists

/** The first element, or null for an empty list. */
fun <T> List<T>.firstEntry(): T? = firstOrNull()

/** The head of the list, or null for an empty list. */
fun <T> List<T>.headEntry(): T? = firstOrNull()

/*
 * Passes the first item, cast to a Pair, to processResult; an empty list throws
 * NoSuchElementException.
 */
package app.remove.viewmodel

internal class SetItemsCoroutine(private val owner: EditorViewModel, private val items: List<*>) {
    suspend fun run() {
        owner.processResult(items.first() as Pair<*, *>)
    }
}

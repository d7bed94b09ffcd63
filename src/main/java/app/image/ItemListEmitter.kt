/*
 * Emits the given items into the repository's flow, and emits an empty list when the items are
 * null.
 */
package app.image

class ItemListEmitter(private val worker: PlanRepository, private val items: List<Any?>?) {
    suspend fun run() {
        worker.itemsFlow.emit(items ?: emptyList())
    }
}

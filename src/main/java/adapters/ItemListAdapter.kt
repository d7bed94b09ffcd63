package adapters

/** A list adapter that shows the items it is handed (ActionCallbackMerged kind 7 hands it a new list). */
interface ItemListAdapter {
    fun setItems(items: List<*>)
}

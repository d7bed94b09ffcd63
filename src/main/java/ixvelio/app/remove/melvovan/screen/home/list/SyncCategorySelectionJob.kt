/*
 * Matches the template at a list position to the first category whose id equals that template's
 * category, then selects it and scrolls the category strip to it on the main thread. Out-of-range
 * positions, unmatched categories and an already selected category lead to nothing.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncCategorySelectionJob(
    private val owner: TemplateListFragment,
    private val position: Int,
) {
    suspend fun run() {
        val items = owner.templateController.items
        if (position < 0) return
        if (position >= items.size) return

        val catItems = owner.categoryController.items
        var objIndex: Int? = null
        // The labelled run lets return@escape stop the forEach at the first match, which a plain
        // return inside the lambda could not do.
        run escape@{
            catItems.forEachIndexed { index, c ->
                if (c.id == items[position].category) {
                    objIndex = index
                    return@escape
                }
            }
        }

        objIndex?.let {
            val item = catItems[it]
            // Skipping an unchanged selection avoids scrolling the strip again.
            if (owner.categoryController.selectedItem != item) {
                owner.categoryController.selectedItem = item

                withContext(Dispatchers.Main) {
                    owner.binding.tertiary.scrollToPosition(it)
                }
            }
        }
    }
}

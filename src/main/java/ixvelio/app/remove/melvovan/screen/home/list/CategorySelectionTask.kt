/*
 * Waits 20 ms, then selects a category in the fragment. An id other than the first category's id
 * scrolls the template list and the category strip to that category. The first category's id only
 * marks the first entry as selected. One second later it sets isScrollHandled to true.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.delay

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

class CategorySelectionTask(
    private var categoryId: String,
    private var fragment: TemplateListFragment,
    private var categories: List<MelvoVanHomeTemplateCategory>
) {

    suspend fun run() {
        delay(20)
        val firstCategory = categories.firstOrNull()
        val id =
            if (categoryId == firstCategory?.id) {
                null
            } else {
                categoryId
            }
        if (id != null) {
            // If the id matches no category, nothing is selected or scrolled, but isScrollHandled
            // still becomes true after the second delay.
            val category = categories.find { it.id == id }

            category?.let {
                val indexOfCategory = categories.indexOfFirst { it.id == id }
                // This runs before selectedItem changes, so scrollToCategory still sees the
                // previous selection when it picks a smooth scroll or a jump.
                fragment.scrollToCategory(it, indexOfCategory)
                fragment.categoryController.selectedItem = category
                fragment.binding.rcvCategory.scrollToPosition(indexOfCategory)
            }
        } else {
            fragment.categoryController.selectedItem = categories.firstOrNull()
        }
        delay(1000)
        fragment.isScrollHandled = true
    }
}

package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/**
 * Shrunk merge of list scroll listeners, written from its callers; [kind] picks the list.
 * Kind 1 (TemplateListFragment's template grid): as the grid scrolls, the category of the first
 * template shown is marked in the category row and brought into view (the graphics page's
 * BaseGraphicFragment does the same); a programmatic scroll to a category turns this off until the
 * grid comes to rest.
 */
class TemplateItemScrollListener(private val fragment: TemplateListFragment, private val kind: Int) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        checkKind()
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.isScrollHandled = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkKind()
        if (!fragment.isScrollHandled) return
        val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        val position = layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: return
        val items = fragment.templateController.items
        if (position < 0 || position >= items.size) return
        val categoryId = items[position].category
        val categories = fragment.categoryController.items
        val index = categories.indexOfFirst { it.id == categoryId }
        if (index < 0) return
        val category = categories[index]
        if (category != fragment.categoryController.selectedItem) {
            fragment.categoryController.selectedItem = category
            fragment.binding.rcvCategory.smoothScrollToPosition(index)
        }
    }

    private fun checkKind() {
        if (kind != 1) throw IllegalArgumentException("TemplateItemScrollListener kind $kind: no caller in the build")
    }
}

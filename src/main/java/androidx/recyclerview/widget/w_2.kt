package androidx.recyclerview.widget

import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView

/**
 * Shrunk scroll listener, written from its caller. Kind 1 (TemplateMenuView): while the list is
 * scrolled by hand, the tab of the category the first visible template belongs to is selected;
 * when the list comes to rest, a scroll started by a tab tap (isScrolling) is over.
 */
class w_2(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            (owner as TemplateMenuView).isScrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 1) return
        val view = owner as TemplateMenuView
        if (view.isScrolling) return
        val first = view.layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        // The category whose first template is the last one at or before the first visible item.
        val category = view.categoryPositions.entries
            .filter { it.value <= first }
            .maxByOrNull { it.value }?.key ?: return
        if (category != view.selectedTab) {
            view.selectedTab = category
            (view.views.first as TabLayout).getTabAt(category)?.select()
        }
    }
}

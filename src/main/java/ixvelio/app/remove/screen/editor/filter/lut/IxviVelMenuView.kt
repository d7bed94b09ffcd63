/*
 * Hosts the filter picker: a category tab strip above a horizontal Epoxy list of filters, kept in
 * step both ways. setFilterTabs fills both once; after that, a tab tap scrolls the list to that
 * category's first filter, and a list scroll selects the tab of the middle visible filter. The
 * flags scrollSyncEnabled and tabSelectionEnabled break the loop: each direction turns off the
 * other's handler while it moves the other widget. Picks from the list or the none button go out
 * through callbacks, while setSelectedFilter pushes a selection in from outside.
 */
package ixvelio.app.remove.screen.editor.filter.lut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.e0_2
import com.google.android.material.tabs.TabLayout
import ixvivel.EditorGraphicListener
import ixvelio.app.remove.network.model.LUTItem
import viewbinding.EditorPreviewFilterMenuViewBinding

class IxviVelMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding = EditorPreviewFilterMenuViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While false, list scrolls leave the tab strip alone; it is cleared during scrolls driven by
     * a tab tap or by setSelectedFilter.
     */
    internal var scrollSyncEnabled = true
    /**
     * While false, tab selections do not scroll the list; it is cleared while a list scroll
     * selects the tab itself.
     */
    internal var tabSelectionEnabled = true

    private val epoxyController = IxviVelMenuEpoxyController()

    var filterItems: List<LUTItem> = emptyList()
    var categories = emptyList<String>()

    var callbacks: EditorGraphicListener? = null

    init {
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.noneButton.setOnClickListener {
            // Clearing the filter is reported as a null item with index -1.
            callbacks?.invoke(null, -1)
        }

        epoxyController.callback = { item, index ->
            callbacks?.invoke(item, index)
        }
        binding.rvFilter.layoutManager = layoutManager
        binding.rvFilter.setController(epoxyController)
    }

    private fun setSelectedCategory(category: String) {
        // Relies on categories holding each category once, in first-seen order, so the index
        // matches the tab built in setFilterTabs.
        val index = categories.indexOf(category)
        binding.categoryTab.run {
            selectTab(getTabAt(index), true)
            setScrollPosition(index, 0f, true, true)
        }
    }

    fun setFilterTabs(filterTabs: List<LUTItem>) {
        // Binds only the first non-empty list; later calls return while filterItems already holds
        // items.
        if (filterTabs.isEmpty() || filterItems.isNotEmpty()) {
            return
        }
        binding.categoryTab.removeCallbacks { }
        binding.rvFilter.clearOnScrollListeners()
        filterItems = filterTabs
        // Tab order follows the first appearance of each category, e.g. categories A, A, B, A give
        // the tabs A and B.
        categories = filterTabs.map { it.category }.distinct()
        binding.categoryTab.apply {
            removeAllTabs()
            categories.forEach {
                addTab(this.newTab().setText(it))
            }
            selectTab(getTabAt(0), true)
        }
        epoxyController.items = filterTabs
        binding.categoryTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    if (!tabSelectionEnabled) return
                    // The first filter whose category matches the tab text is the scroll target,
                    // so each tab maps to the start of its group.
                    val position = filterItems.indexOfFirst { it.category == tab.text }
                    if (position >= 0) {
                        scrollSyncEnabled = false
                        val manager = binding.rvFilter.layoutManager
                        if (manager is LinearLayoutManager) {
                            val start = manager.findFirstVisibleItemPosition()
                            val end = manager.findLastVisibleItemPosition()
                            // The target is already on screen, so the list stays where it is.
                            if (start <= position && position <= end) {
                                /* no op */
                            } else {
                                manager.scrollToPositionWithOffset(position, 0)
                            }
                        } else {
                            binding.rvFilter.scrollToPosition(position)
                        }
                        // Turned back on from a posted task instead of right here, so the list's
                        // reaction to this jump is not taken as a user scroll.
                        binding.rvFilter.post { scrollSyncEnabled = true }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
        )

        binding.rvFilter.setOnScrollChangeListener { _, _, _, _, _ ->
            if (scrollSyncEnabled) {
                val manager = binding.rvFilter.layoutManager as LinearLayoutManager
                val position =
                    (manager.findFirstVisibleItemPosition() + manager.findLastVisibleItemPosition()) / 2
                val item = filterItems[position]
                // Blocks the tab listener, so selecting the tab here does not scroll the list
                // back.
                tabSelectionEnabled = false
                setSelectedCategory(item.category)
                tabSelectionEnabled = true
            }
        }
    }

    fun setSelectedFilter(filter: LUTItem?) {
        epoxyController.selectedItem = filter
        (filter == null).also {
            binding.noneButton.isSelected = it
        }.let {
            val position = filterItems.indexOfFirst { v -> v == filter }
            if (position >= 0) {
                scrollSyncEnabled = false

                val manager = binding.rvFilter.layoutManager as LinearLayoutManager
                // visible range
                val start = manager.findFirstVisibleItemPosition()
                val end = manager.findLastVisibleItemPosition()
                // A visible target needs no scroll; otherwise a smooth scroll starts toward it.
                if (start <= position && position <= end) {
                    /* no op */
                } else {
                    val scroller = e0_2(binding.rvFilter.context, 1)
                    scroller.targetPosition = position
                    binding.rvFilter.layoutManager?.startSmoothScroll(scroller)
                }
                scrollSyncEnabled = true
            }
        }
    }

    /** Whether list scrolls reselect the category tab; ixvivel.IxviVelScrollJob clears it while it scrolls. */
    var scrollHandlingEnabled: Boolean
        get() = scrollSyncEnabled
        set(value) {
            scrollSyncEnabled = value
        }

    companion object {
        /** The list's scroll listener (ixvivel.IxviVelScrollListener): selects the tab of the middle visible item. */
        @JvmStatic
        fun syncTabWithScroll(view: IxviVelMenuView) {
            if (!view.scrollSyncEnabled) return
            val manager = view.binding.rvFilter.layoutManager as LinearLayoutManager
            val position = (manager.findFirstVisibleItemPosition() + manager.findLastVisibleItemPosition()) / 2
            val item = view.filterItems[position]
            view.tabSelectionEnabled = false
            view.setSelectedCategory(item.category)
            view.tabSelectionEnabled = true
        }
    }
}

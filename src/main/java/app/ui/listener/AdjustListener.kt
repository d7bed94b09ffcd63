package app.ui.listener

import com.google.android.material.tabs.TabLayout

/**
 * The tab listener UiEventListener implements (the name the code gives it): Material's tab
 * selection listener, answering only selection; unselect and reselect do nothing.
 */
interface AdjustListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

/** The tab UiEventListener is handed: a Material TabLayout tab. */
typealias TabSelection = TabLayout.Tab

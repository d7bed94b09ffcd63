/*
 * Builds the collage bottom menu: a tab strip above five menu views, of which only the picked
 * tab's menu is shown. The init block fills the tabs from the MenuTab entries and routes each tab
 * pick through showMenu, which callers may also call directly. The menu views are exposed as
 * read-only properties so other code can wire them up.
 */
package ixvelio.app.remove.screen.minebex.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.minebex.menu.MenuTab
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView
import tb.MineBexMainMenuViewBinding

class MineBexMainMenuView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: MineBexMainMenuViewBinding

    val layoutMenu: LayoutMenuView
        get() = binding.layoutMenu

    val backgroundMenu: BackgroundMenuView
        get() = binding.backgroundMenu

    val borderMenu: BorderMenuView
        get() = binding.borderMenu

    val adjustMenu: AdjustMenuView
        get() = binding.adjustMenu

    val filterMenu: IxviVelMenuView
        get() = binding.filterMenu

    init {
        // Inflates with this view as the parent, so the layout's children are attached before bind
        // looks them up.
        LayoutInflater.from(context)
            .inflate(R.layout.photo_collage_main_menu_view, this)

        binding = MineBexMainMenuViewBinding.bind(this)

        orientation = VERTICAL

        val tabItems = MenuTab.entries

        binding.editorTabs.setTabs(
            tabItems.map { tab -> context.getString(tab.nameRes) }
        )

        // The page index is read back into the same entries list that supplied the titles, so
        // titles and menus stay paired by position.
        binding.editorTabs.setOnTabSelectedCallback { page ->
            showMenu(tabItems[page])
        }
    }

    /** Shows the menu of the picked [tab] and hides the others. */
    fun showMenu(tab: MenuTab) {
        // Each flag compares against a single tab, so at most one menu is visible, and a tab other
        // than these five hides all of them.
        layoutMenu.isVisible = tab == MenuTab.LAYOUT
        backgroundMenu.isVisible = tab == MenuTab.BACKGROUND
        borderMenu.isVisible = tab == MenuTab.BORDER
        adjustMenu.isVisible = tab == MenuTab.ADJUST
        filterMenu.isVisible = tab == MenuTab.FILTER
    }
}

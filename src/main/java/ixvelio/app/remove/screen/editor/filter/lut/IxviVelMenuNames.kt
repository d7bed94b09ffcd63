package ixvelio.app.remove.screen.editor.filter.lut

import ixvelio.app.remove.network.model.LUTItem

/** Whether a tab pick comes from the user (not from the list's own scroll), so the list follows it. */
val IxviVelMenuView.isScrolling: Boolean
    get() = tabSelectionEnabled

/** The filters the menu lists. */
val IxviVelMenuView.lutItems: List<LUTItem>
    get() = filterItems

/** Whether the list's scroll selects the matching category tab (off while a tab pick scrolls the list). */
var IxviVelMenuView.scrollHandlingEnabled: Boolean
    get() = scrollSyncEnabled
    set(value) {
        scrollSyncEnabled = value
    }

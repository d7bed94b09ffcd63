package app.minebex.menu

import ixvelio.app.remove.R

/**
 * The tabs of the collage's main menu (MineBexMainMenuView), one a menu of its binding, in the
 * order the view lists them; written from its callers (entries, nameRes).
 */
enum class MenuTab(val nameRes: Int) {
    LAYOUT(R.string.collage_menu_layout),
    BACKGROUND(R.string.collage_menu_background),
    BORDER(R.string.collage_menu_border),
    ADJUST(R.string.collage_menu_adjust),
    FILTER(R.string.collage_menu_filter),
}

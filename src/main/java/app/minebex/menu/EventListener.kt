package app.minebex.menu

/**
 * Callbacks of the collage's frame sub-menu (MineBexSubMenuView); written from its callers: the
 * done button goes back, the replace button asks for another photo for the selected frame.
 */
interface EventListener {
    fun onBack()

    fun onReplacePhoto()
}

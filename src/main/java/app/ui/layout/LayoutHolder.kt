package app.ui.layout

/**
 * The value NewInstanceFactory makes: a new, empty holder each time it is asked (its callers read
 * no member of it).
 */
class LayoutHolder

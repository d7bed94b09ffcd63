package listener

/** Receives the action chosen in a layer menu. */
fun interface MenuClickListener<T> {
    fun onMenuClick(menu: T)
}

package app.editor.ui

/** Tab picks of the editor tab layouts (EditorTabLayout), by tab position. */
fun interface TabSelectedCallback {
    fun onTabSelected(position: Int)
}

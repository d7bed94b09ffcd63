package app.editor.ui

/** A tab pick by position, under the name the editor tab layout's listener calls. */
fun TabSelectedCallback.onTabChanged(position: Int) = onTabSelected(position)

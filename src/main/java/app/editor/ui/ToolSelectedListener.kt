package app.editor.ui

/** Told which tool the remove-object screen's bottom tool tabs picked. */
fun interface ToolSelectedListener {
    fun onToolSelected(mode: AiMode)
}

package app.editor.ui

/** Clicks of an editor's bottom bar (EditorBottomBar). */
interface ToolbarListener {
    fun onCancelClicked()

    fun onDoneClicked()

    fun onApplyClicked()
}

package app.editor.ui

/** Clicks of an editor's top app bar (EditorTopAppBar). */
interface ActionListener {
    fun onBackClicked()

    fun onUndoClicked()

    fun onUndoLongClicked()

    fun onRedoClicked()

    fun onSaveClicked()
}

package ixvelio.app.remove.screen.editor.customview

/** What the template loading panel asks of its owner. */
interface TemplateMenuCallbacks {
    /** Loads the template list again (the retry button). */
    fun fetchTemplates()
}

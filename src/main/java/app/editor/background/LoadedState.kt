/*
 * View state carrying loaded templates, printed as Loaded(templates=...).
 */
package app.editor.background

data class LoadedState(val templates: List<*>) : ViewState() {
    override fun toString(): String = "Loaded(templates=$templates)"
}

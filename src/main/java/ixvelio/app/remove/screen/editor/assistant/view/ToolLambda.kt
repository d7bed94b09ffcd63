package ixvelio.app.remove.screen.editor.assistant.view

/**
 * Shrunk merge of one-argument callbacks, written from its callers; [kind] picks the branch.
 * Kind 2 (TemplateItemView, EditorLambda): the start callback of a thumbnail's Coil request, which the
 * callers leave as Coil's default start listener: it does nothing with the request.
 */
class ToolLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> Unit
            else -> throw IllegalArgumentException("ToolLambda kind $kind: no caller in the build")
        }
    }
}

package ixvelio.app.remove.screen.editor.customview

/**
 * The preview's revert action, as the main editor's action handler (EditorPreviewActions) answers
 * it: true when the revert was taken up. Written from that implementer.
 */
interface PreviewActionListener {
    fun onRevertClicked(): Boolean
}

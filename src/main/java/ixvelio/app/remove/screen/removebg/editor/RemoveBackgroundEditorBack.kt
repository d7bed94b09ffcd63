package ixvelio.app.remove.screen.removebg.editor

/**
 * The editor's system back (androidx.activity.g0_2Merged's back-press branch): the editor is the
 * start of RemoveBackgroundActivity's graph, so back leaves the screen as the toolbar's back does.
 */
fun RemoveBackgroundMainEditorFragment.handleBackPressed() {
    requireActivity().finish()
}

package ixvelio.app.remove.screen.aiart

import app.editor.ui.ActionListener

/**
 * Clicks of the AI art screen's top bar ([kind] 0): its back icon is a refresh icon that runs the
 * generation again, and save hands the result on, as on the AI hair screen. Written from its
 * caller (AiArtActivity).
 */
class AiArtToolbarListener(private val activity: AiArtActivity, private val kind: Int) : ActionListener {
    override fun onBackClicked() {
        activity.editorViewModel.startGeneration()
    }

    override fun onUndoClicked() {
    }

    override fun onUndoLongClicked() {
    }

    override fun onRedoClicked() {
    }

    override fun onSaveClicked() {
        activity.saveResult()
    }
}

package ixvelio.app.remove.screen.removebg.editbackground

import app.remove.viewmodel.SaveCounterUpdate

/**
 * Counts a save of the remove-background editor (CollectBackgroundStateLambda runs it when a new
 * result is exported), written from its caller: the editor's saves count against the
 * "editor_preview" allowance its save button checks (SaveOrPreviewLambda).
 */
internal suspend fun UpdateSaveCounterCoroutine(viewModel: EditBackgroundViewModel) {
    if (viewModel.state.value.exportedUri == null) return
    SaveCounterUpdate(viewModel, "editor_preview").update()
}

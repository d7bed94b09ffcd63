package app.video

/**
 * The video editor's ad result when the ad was not watched (app.home.ActionHandlerMerged): the ad's
 * loading dialog closes before the warning toast shows over the editor.
 */
fun VideoEditorViewModel.pausePlayer() = hideLoading()

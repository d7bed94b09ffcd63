package app.ui.callbacks

/**
 * The main editor's save choice in the service tier dialog (EditorPreviewActions, kind 1):
 * app.collage.ActivityAction, whose kinds other than 0 are the main editor's.
 */
typealias ActivityActionCallback = app.collage.ActivityAction

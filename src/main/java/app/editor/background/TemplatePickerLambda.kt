package app.editor.background

import editor.EditorAction
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The editor's small actions (editor.EditorAction) under the name that the service tier dialog's
 * rewarded-ad choice builds them by (ActivityAction, kind 6: save the canvas).
 */
class TemplatePickerLambda(activity: MainEditorActivity, kind: Int) : EditorAction(activity, kind)

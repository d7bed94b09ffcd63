package app.editor.action

/** No layer action under way. */
object EmptyState : EditorStateBase()

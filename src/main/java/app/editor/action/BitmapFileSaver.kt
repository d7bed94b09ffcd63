package app.editor.action

/** A layer image job under way (UiEventHandler shows the loading dialog meanwhile); written from its caller. */
object BitmapFileSaver : EditorStateBase()

package handlers

/** The editor menu's service listener under the name EditorMenuServiceListener uses. */
typealias EditorMenuHandler = ixvelio.app.remove.screen.editor.customview.ServiceSelectionListener

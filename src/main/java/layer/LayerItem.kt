package layer

/** The text item's name for [editor.menu.EditorMenuItem]. */
typealias LayerItem = editor.menu.EditorMenuItem

package editormenu

/** Another import name of [editor.menu.EditorMenuItem]. */
typealias EditorMenuItem = editor.menu.EditorMenuItem

package ixvelio.app.remove.melvovan.screen.editor.main.menu

/** An action chosen in the background layer's menu. */
enum class MenuAction {
    REPLACE,
    TRANSFORM,
    LOCK_UNLOCK,
    REMOVE,
}

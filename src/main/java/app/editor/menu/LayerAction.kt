package app.editor.menu

/** What a layer undo step did to its layer. */
enum class LayerAction {
    ADD,
    REMOVE,
    UPDATE,
    VISIBILITY,
    LOCK_UNLOCK,
    AUTO_LIGHT,
}

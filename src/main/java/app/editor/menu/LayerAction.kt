package app.editor.menu

/** What a layer-history entry did to its layer: undo reverses it, redo repeats it. Written from its callers. */
enum class LayerAction {
    ADD,
    REMOVE,
    UPDATE,
    VISIBILITY,
    LOCK_UNLOCK,
}

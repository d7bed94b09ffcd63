package ixvelio.app.remove.melvovan.screen.editor.main.model

/**
 * One entry of the layer editor's undo/redo history (a layer change, a resize). Written from its
 * implementations and callers.
 */
interface UndoRedoLayerState

package ixvelio.app.remove.melvovan.screen.editor.main.model

/** One step of the layer editor's undo/redo history (a layer change or a canvas resize). */
interface UndoRedoLayerState

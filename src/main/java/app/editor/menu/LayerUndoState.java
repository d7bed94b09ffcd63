/*
 * Holds one layer change as an UndoRedoLayerState: the affected EditorMenuItem, the LayerAction
 * applied, a nullable Integer position and a second EditorMenuItem kept as a snapshot, all set
 * once by the constructor.
 */
package app.editor.menu;

import editor.menu.EditorMenuItem;
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState;

public final class LayerUndoState implements UndoRedoLayerState {
    public final EditorMenuItem layer;
    public final LayerAction options;
    public final Integer index;
    public final EditorMenuItem snapshot;

    public LayerUndoState(EditorMenuItem layer, LayerAction options, Integer index, EditorMenuItem snapshot) {
        this.layer = layer;
        this.options = options;
        this.index = index;
        this.snapshot = snapshot;
    }
}

package app.editor.menu;

import app.layer.Layer;
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState;

public final class LayerUndoState implements UndoRedoLayerState {
    public final Layer layer;
    public final LayerOptions options;
    public final Integer index;
    public final Layer snapshot;

    public LayerUndoState(Layer layer, LayerOptions options, Integer index, Layer snapshot) {
        this.layer = layer;
        this.options = options;
        this.index = index;
        this.snapshot = snapshot;
    }
}

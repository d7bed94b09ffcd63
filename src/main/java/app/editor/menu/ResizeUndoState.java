/*
 * Wraps one ResizeActivity.ResizeResult in a final field so a resize can be handled wherever an
 * UndoRedoLayerState is expected, alongside LayerUndoState.
 */
package app.editor.menu;

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity;

public final class ResizeUndoState implements UndoRedoLayerState {
    public final ResizeActivity.ResizeResult result;

    public ResizeUndoState(ResizeActivity.ResizeResult result) {
        this.result = result;
    }
}

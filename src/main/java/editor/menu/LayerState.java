/*
 * Read-only view of one editor layer: its id, adjustment list, outline, shadow and transform. It
 * also has flags for lock, visibility, replaceability, sample status and whether the layer was
 * replaced.
 */
package editor.menu;

import java.util.List;

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

public interface LayerState {
    List getAdjusts();

    int getLayerId();

    LayerOutline getOutline();

    LayerShadow getShadow();

    LayerTransformInfo getTransformInfo();

    boolean getWasReplaced();

    boolean isLocked();

    boolean isReplaceable();

    boolean isSample();

    boolean isShow();
}

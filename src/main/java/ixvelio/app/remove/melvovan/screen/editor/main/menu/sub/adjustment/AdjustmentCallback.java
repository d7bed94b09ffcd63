/*
 * Declares two callbacks, onAdjustChanged and onAdjustApplied, each receiving the editor menu item
 * and its list of LayerAdjust values.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import java.util.List;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust;
import editor.menu.EditorMenuItem;

public interface AdjustmentCallback {
   void onAdjustChanged(EditorMenuItem item, List<LayerAdjust> adjusts);

   void onAdjustApplied(EditorMenuItem item, List<LayerAdjust> adjusts);
}

/*
 * Callbacks for one adjustment changing, one being selected, and the AdjustmentSliderModel list
 * being updated.
 */
package ixvelio.app.remove.screen.editor.adjustment;

import java.util.List;

public interface AdjustmentItemCallbacks {
    void onAdjustmentChanged(AdjustmentSliderModel adjustmentSliderModel);

    void onListUpdated(List<AdjustmentSliderModel> list);

    void onAdjustmentSelected(AdjustmentSliderModel adjustmentSliderModel);
}

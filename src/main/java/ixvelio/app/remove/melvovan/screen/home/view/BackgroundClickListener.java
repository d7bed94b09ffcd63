/*
 * Routes a click to HomeCutoutEpoxyController with the controller and the clicked view. Variant 0
 * calls onGenerateBackgroundClick and any other value calls onTopActionClick.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {
    // Selects which controller callback this listener forwards to
    public final int variant;
    public final HomeCutoutEpoxyController controller;

    public BackgroundClickListener(HomeCutoutEpoxyController homeCutoutEpoxyController, int variant) {
        this.variant = variant;
        this.controller = homeCutoutEpoxyController;
    }

    @Override
    public final void onClick(View view) {
        // The default branch catches every nonzero variant, so 1 and 7 both end up in
        // onTopActionClick.
        switch (this.variant) {
            case 0:
                HomeCutoutEpoxyController.onGenerateBackgroundClick(this.controller, view);
                return;
            default:
                HomeCutoutEpoxyController.onTopActionClick(this.controller, view);
                return;
        }
    }
}

/*
 * Click listener for a PremiumBottomSheet2. A selector of 0 just dismisses the sheet; any other
 * value first sets a fragment result and then dismisses it.
 */
package app.premium;

import android.view.View;

import app.base.BottomSheetBaseFragment;
import app.util3.Utils;

public final class DismissOrResultClickListener implements View.OnClickListener {
    public final int selector;
    public final PremiumBottomSheet2 dialog;

    public DismissOrResultClickListener(PremiumBottomSheet2 bottomSheet2, int i) {
        this.selector = i;
        this.dialog = bottomSheet2;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                BottomSheetBaseFragment fragment = this.dialog;
                fragment.getClass();
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                // The single pair is bundle_see_all_plan set to true. It goes through a helper and
                // is set as the result under the key premium_result.
                pairs[0] = new kotlin.Pair("bundle_see_all_plan", Boolean.TRUE);
                Utils.setFragmentResultBundle(com.bumptech.glide.c_2.h(pairs), "premium_result", fragment);
                // The dismiss comes after the result is set, so the result is already posted when
                // the sheet closes.
                fragment.dismiss();
                break;
        }
    }
}

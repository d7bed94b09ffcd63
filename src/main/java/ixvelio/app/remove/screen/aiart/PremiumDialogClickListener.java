/*
 * Click handler for the premium dialog's buttons. Action 0 sets a fragment result keyed
 * premium_result, with bundle_premium_result set to true, and then dismisses the dialog; any other
 * action only dismisses it.
 */
package ixvelio.app.remove.screen.aiart;

import android.view.View;

import app.util3.Utils;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final DefaultPreferencesLambda dialog;
    public final int action;

    public PremiumDialogClickListener(DefaultPreferencesLambda dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0 -> {
                Utils.setFragmentResultBundle(com.bumptech.glide.c_2.h(new kotlin.Pair[]{new kotlin.Pair("bundle_premium_result", Boolean.TRUE)}), "premium_result", dialog);
                dialog.dismissAllowingStateLoss();
            }
            default -> dialog.dismissAllowingStateLoss();
        }
    }
}

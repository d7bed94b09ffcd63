/*
 * Click listener for PremiumBottomSheet with three actions chosen by selector. 0 dismisses the
 * sheet. 1 logs PREMIUM_PLAN_CLICK_TERMS_AND_POLICY and opens the terms URL. Any other value
 * starts LoadingFlow for the sheet's view model through gq.i0_2.x.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.g1_2;

import ixvelio.app.remove.R;

public final class FragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final PremiumBottomSheet fragment;

    public FragmentClickListener(PremiumBottomSheet premiumBottomSheet, int i) {
        this.selector = i;
        this.fragment = premiumBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        PremiumBottomSheet premiumBottomSheet = this.fragment;
        switch (i) {
            case 0:
                premiumBottomSheet.dismiss();
                break;
            case 1:
                Bundle bundle = new Bundle();
                wf.a_2.a().logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                // The URL is read from the terms_and_policy_url string resource and opened with an
                // ACTION_VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumBottomSheet.getString(R.string.terms_and_policy_url)));
                // startActivity can throw, for example when no app handles the intent. The
                // exception is passed to kx.c_2.a.f, and the click ends without propagating it.
                try {
                    premiumBottomSheet.startActivity(intent);
                    break;
                } catch (Exception e) {
                    kx.c_2.a.f(e);
                    break;
                }
            default:
                PremiumViewModel viewModel = premiumBottomSheet.getViewModel();
                viewModel.getClass();
                // LoadingFlow is given the view model and a null continuation. No result is
                // awaited here.
                gq.i0_2.x(g1_2.i(viewModel), null, null, new LoadingFlow(viewModel, null), 3);
                break;
        }
    }
}

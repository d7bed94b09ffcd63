/*
 * Function0 with four actions on a PremiumPlanActivity, chosen by selector. 0 sets a RESULT_OK
 * result and finishes, but only when an.r_2.T0 accepts the source extra against a fixed key list.
 * 1 finishes, logging LIMITED_DEAL_SCREEN_CLICK_CLOSE first when the view model reports a limited
 * deal. 2 logs an event and opens the terms of service URL. Any other value logs an event and
 * starts RestorePurchaseSuspendLambda. Cases 0 and 1 start the home screen before finishing when
 * should_open_home_screen_after_close is true.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.g1_2;

import app.constants2.Constants;

import app.home.HomeIntents;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumPlanActions implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final PremiumPlanActivity activity;

    public PremiumPlanActions(PremiumPlanActivity premiumPlanActivity, int i) {
        this.selector = i;
        this.activity = premiumPlanActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (this.selector) {
            case 0:
                // Only callers from these sources get the result back before the screen closes
                if (an.r_2.T0((Iterable) an.s_2.z0(new String[]{Constants.selectTierPopupKey, "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected", "select_editor_popup", "home_service_use_case_pro_icon", "super_erase_premium_popup"}), premiumPlanActivity.getIntent().getStringExtra("source"))) {
                    // The result carries the source extra, then all launch extras and the launch
                    // data URI, so the caller gets back what it sent.
                    Intent intent = new Intent();
                    intent.putExtra("source", premiumPlanActivity.getIntent().getStringExtra("source"));
                    Bundle extras = premiumPlanActivity.getIntent().getExtras();
                    // getExtras returns null when the intent had no extras, and then the copy is
                    // skipped.
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    intent.setData(premiumPlanActivity.getIntent().getData());
                    // -1 is Activity.RESULT_OK.
                    premiumPlanActivity.setResult(-1, intent);
                    if (premiumPlanActivity.getIntent().getBooleanExtra("should_open_home_screen_after_close", false)) {
                        HomeIntents.start(premiumPlanActivity, false, null, null, 14);
                    }
                    premiumPlanActivity.finish();
                }
                // If the check fails, nothing is done and the activity stays open.
                return unit;
            case 1:
                if (premiumPlanActivity.getViewModel().isLimitedDeal()) {
                    Bundle bundle = new Bundle();
                    wf.a_2.a().logEvent("LIMITED_DEAL_SCREEN_CLICK_CLOSE", bundle);
                }
                // With the extra absent or false, the activity just finishes.
                if (premiumPlanActivity.getIntent().getBooleanExtra("should_open_home_screen_after_close", false)) {
                    HomeIntents.start(premiumPlanActivity, false, null, null, 14);
                }
                premiumPlanActivity.finish();
                return unit;
            case 2:
                int i = PremiumPlanActivity.initFlag;
                premiumPlanActivity.getClass();
                Bundle bundle2 = new Bundle();
                wf.a_2.a().logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle2);
                // This opens terms_of_service_url but logs the same event name as the bottom
                // sheet's terms_and_policy_url link.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(premiumPlanActivity.getString(R.string.terms_of_service_url)));
                // An exception from startActivity goes to kx.c_2.a.f and is not rethrown.
                try {
                    premiumPlanActivity.startActivity(intent2);
                    return unit;
                } catch (Exception e) {
                    kx.c_2.a.f(e);
                    return unit;
                }
            default:
                int i2 = PremiumPlanActivity.initFlag;
                premiumPlanActivity.getClass();
                Bundle bundle3 = new Bundle();
                wf.a_2.a().logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle3);
                PremiumViewModel viewModel = premiumPlanActivity.getViewModel();
                viewModel.getClass();
                // RestorePurchaseSuspendLambda receives the view model and is started through
                // gq.i0_2.x. Nothing is returned to the caller but Unit.
                gq.i0_2.x(g1_2.i(viewModel), null, null, new RestorePurchaseSuspendLambda(viewModel, null), 3);
                return unit;
        }
    }
}

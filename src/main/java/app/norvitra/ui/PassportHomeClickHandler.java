/*
 * Click callback for the passport home screen; one class serves four buttons through the action
 * code. invoke acts on the stored activity and returns Unit. It either opens the image picker for
 * a result, opens the premium plan screen, opens settings, or handles the click as a back press.
 * The premium and settings paths log an analytics event before navigating.
 */
package app.norvitra.ui;

import android.content.Intent;
import android.os.Bundle;

import analytics.AnalyticsProvider;
import kotlin.jvm.functions.Function0;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import kotlin.Unit;

public final class PassportHomeClickHandler implements Function0 {
    /**
     * 0 opens the picker, 1 the premium plans, 2 settings, and any other value acts as back.
     */
    public final int action;
    public final NorviTraHomeComposeActivity activity;

    public PassportHomeClickHandler(NorviTraHomeComposeActivity norviTraHomeComposeActivity, int i) {
        action = i;
        activity = norviTraHomeComposeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NorviTraHomeComposeActivity norviTraHomeComposeActivity = activity;
        switch (action) {
            case 0:
                int marker = NorviTraHomeComposeActivity.stableMarker;
                norviTraHomeComposeActivity.getClass();
                Intent intent = new Intent(norviTraHomeComposeActivity, ImagePickerActivity.class);
                // The extras mark the passport_maker feature and set SHOULD_SEND_RESULT. The
                // intent is then sent through the activity's pickImageLauncher rather than
                // startActivity.
                intent.putExtra("FEATURE", "passport_maker");
                intent.putExtra("SHOULD_SEND_RESULT", true);
                norviTraHomeComposeActivity.pickImageLauncher.launch(intent);
                break;
            case 1:
                int marker2 = NorviTraHomeComposeActivity.stableMarker;
                Bundle bundle = new Bundle();
                AnalyticsProvider.getInstance().eventLogger.zzy("PASSPORT_MAKER_HOMEPAGE_CLICK_BUTTON_PRO", bundle);
                norviTraHomeComposeActivity.getClass();
                int premiumMarker = PremiumPlanActivity.stableMarker;
                // Passes passport_maker_home_pro_icon as the source string to createIntent, with a
                // null third argument.
                norviTraHomeComposeActivity.startActivity(PremiumPlanIntents.createIntent(norviTraHomeComposeActivity, "passport_maker_home_pro_icon", null, 12));
                break;
            case 2:
                int marker3 = NorviTraHomeComposeActivity.stableMarker;
                Bundle bundle2 = new Bundle();
                AnalyticsProvider.getInstance().eventLogger.zzy("PASSPORT_MAKER_HOMEPAGE_CLICK_SETTING", bundle2);
                norviTraHomeComposeActivity.getClass();
                norviTraHomeComposeActivity.startActivity(new Intent(norviTraHomeComposeActivity, SettingActivity.class));
                break;
            default:
                int marker4 = NorviTraHomeComposeActivity.stableMarker;
                norviTraHomeComposeActivity.onBackPressed();
                break;
        }
        return unit;
    }
}

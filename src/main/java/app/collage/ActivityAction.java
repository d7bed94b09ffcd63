/*
 * Opens the premium plan screen or subscribes to session state for one of two screens, chosen by
 * kind. With kind 0 the held activity is used as a MineBexActivity; with any other kind it is used
 * as a MainEditorActivity. showTierPopup builds a premium-plan intent tagged "select_tier_popup"
 * and starts it through that screen's ActivityResultLauncher, so the result is delivered to the
 * callback the screen registered. observeState attaches a SwitchLambda to the screen's session
 * store, passing the activity as the owner argument.
 */
package app.collage;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import ads.SwitchLambda;
import app.editor.background.TemplatePickerLambda;
import app.remove.viewmodel.BaseActivity;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.screen.editor.MainEditorActivity;
import ixvelio.app.remove.screen.minebex.MineBexActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ActivityAction implements ActionCallback2
{
    /**
     * Both methods branch on this value, and it must match the runtime type of activity, or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityAction(BaseActivity baseActivity, int kind)
    {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void showTierPopup()
    {
        BaseActivity baseActivity = this.activity;
        switch (this.kind)
        {
            case 0:
                MineBexActivity mineBexActivity = (MineBexActivity) baseActivity;
                // This uses the launcher that MineBexActivity registered for its second image
                // pick, so the plan screen's result returns through that launcher's callback.
                ActivityResultLauncher launcher = mineBexActivity.pickSecondImageLauncher;
                int i = PremiumPlanActivity.REQUEST_CODE;
                Intent intent = PremiumPlanIntents.createIntent(
                        mineBexActivity,
                        "select_tier_popup",
                        null,
                        12
                );
                launcher.launch(intent);
                break;
            default:
                MainEditorActivity mainEditorActivity = (MainEditorActivity) baseActivity;
                // MainEditorActivity uses its secondLauncher field for the same round trip.
                ActivityResultLauncher launcher1 = mainEditorActivity.secondLauncher;
                int i1 = PremiumPlanActivity.REQUEST_CODE;
                Intent intent1 = PremiumPlanIntents.createIntent(
                        mainEditorActivity,
                        "select_tier_popup",
                        null,
                        12
                );
                launcher1.launch(intent1);
        }
    }

    @Override
    public final void observeState()
    {
        BaseActivity baseActivity = this.activity;
        switch (this.kind)
        {
            case 0:
                MineBexActivity mineBexActivity = (MineBexActivity) baseActivity;
                // A MineBexTask of kind 3 falls to its default branch, which saves the collage
                // when run; it is wrapped in a SwitchLambda with selector 3.
                MineBexTask mineBexTask = new MineBexTask(mineBexActivity, 3);
                int i = MineBexActivity.DEFAULT_ID;
                mineBexActivity.getSessionStore().observe(mineBexActivity, new SwitchLambda(3, mineBexTask, mineBexActivity));
                break;
            default:
                MainEditorActivity mainEditorActivity = (MainEditorActivity) baseActivity;
                TemplatePickerLambda templatePickerLambda = new TemplatePickerLambda(mainEditorActivity, 6);
                int i1 = MainEditorActivity.INITIAL_TAB_INDEX;
                mainEditorActivity.getSessionStore().observe(
                        mainEditorActivity,
                        new SwitchLambda(20, templatePickerLambda, mainEditorActivity)
                );
        }
    }
}

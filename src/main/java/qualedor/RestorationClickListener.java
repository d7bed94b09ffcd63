/*
 * One click listener for several restoration screen buttons, with the action code choosing the
 * branch. Code 0 restarts loading through the screen view model, 1 acts as back, 2 switches to the
 * image tab, and 3 or any other code switches to the video tab. Each tab switch also reports an
 * analytics event.
 */
package qualedor;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.screen.restore.RestorationActivity;

import analytics.AnalyticsProvider;

public final class RestorationClickListener implements View.OnClickListener {

    public final int action;
    public final RestorationActivity activity;

    public RestorationClickListener(RestorationActivity restorationActivity, int i) {
        this.action = i;
        this.activity = restorationActivity;
    }

    @Override
    public final void onClick(View view) {
        RestorationActivity restorationActivity = this.activity;
        switch (action) {
            case 0:
                int i = RestorationActivity.DEFAULT_INT;
                // Restarts loading through the screen view model.
                restorationActivity.getScreenViewModel().load();
                break;
            case 1:
                int i2 = RestorationActivity.DEFAULT_INT;
                restorationActivity.onBackPressed();
                break;
            case 2:
                int i3 = RestorationActivity.DEFAULT_INT;
                restorationActivity.getScreenViewModel().setMediaType(RestorationTab.IMAGE);
                Bundle bundle = new Bundle();
                // The event name goes with an empty Bundle, so no extra parameters are attached.
                AnalyticsProvider.getInstance().a.zzy("RESTORATION_SWITCH_IMAGE", bundle);
                break;
            default:
                int i4 = RestorationActivity.DEFAULT_INT;
                restorationActivity.getScreenViewModel().setMediaType(RestorationTab.VIDEO);
                Bundle bundle2 = new Bundle();
                AnalyticsProvider.getInstance().a.zzy("RESTORATION_SWITCH_VIDEO", bundle2);
                break;
        }
    }
}

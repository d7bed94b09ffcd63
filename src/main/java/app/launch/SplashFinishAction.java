/*
 * No-argument callback that leaves the splash screen for the home screen, passing along the
 * captured shouldOpenPremium flag.
 */
package app.launch;

import app.home.HomeIntents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

public final class SplashFinishAction implements Function0 {
    public final SplashScreenActivity activity;
    public final boolean shouldOpenPremium;

    public SplashFinishAction(SplashScreenActivity activity, boolean shouldOpenPremium) {
        this.activity = activity;
        this.shouldOpenPremium = shouldOpenPremium;
    }

    @Override
    public final Object invoke() {
        int noFlags = SplashScreenActivity.NO_FLAGS;
        int stableVersion = HomeComposeActivity.STABLE_VERSION;
        HomeIntents.INSTANCE.start(activity, shouldOpenPremium, null, null);
        // finish runs after start, so the splash activity closes once the home launch has been
        // requested and is not left on the back stack.
        activity.finish();
        return Unit.INSTANCE;
    }
}

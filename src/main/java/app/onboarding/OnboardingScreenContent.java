/*
 * Builds the onboarding activity's Compose content in two layers, chosen by kind. Any kind other
 * than 0 wraps a new kind-0 instance for the same activity in a composable lambda and hands it to
 * ThemeTextStyles.styledLabel with true. Kind 0 remembers a back callback that finishes the
 * activity. It installs that callback as the back handler and passes the same callback to the
 * onboarding navigation host.
 */
package app.onboarding;

import resources.StringResources;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import app.ui.theme.ThemeTextStyles;

public final class OnboardingScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingScreenContent(OnboardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
                int $flags = ((Number) changedArg).intValue();
                // Drawing is skipped only when these low bits are 2 and the composer is skipping;
                // for example, flags 2 with skipping on jump to the group end.
                int repeatCount = $flags & 3;
                if (repeatCount != 2 || !$composer.getSkipping()) {
                    $composer.startReplaceGroup(1438121461);
                    OnboardingActivity activity = this.activity;
                    // Reports true when a different activity instance arrives, which makes the
                    // check below build a new callback bound to it.
                    boolean invalid = $composer.changed(activity);
                    Object rememberedValue = $composer.rememberedValue();
                    // Create the back callback once per activity and keep it remembered
                    if (invalid || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = (kotlin.jvm.functions.Function0) () -> { activity.finish(); return kotlin.Unit.INSTANCE; };
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) rememberedValue;
                    $composer.endReplaceGroup();
                    // System back is routed to the same finishing callback that the navigation
                    // host receives next.
                    StringResources.backHandler(onBack, $composer, 0);
                    // The onboarding's pages: the survey, then the walkthrough, which ends on home
                    navigation.NavHostBuilder.onboardingNavHost(onBack, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
                int $flags = ((Number) changedArg).intValue();
                int repeatCount = $flags & 3;
                if (repeatCount != 2 || !$composer.getSkipping()) {
                    OnboardingActivity activity = this.activity;
                    // The themed wrapper's content is a fresh kind-0 instance sharing this
                    // activity, made through the composer-aware factory.
                    ThemeTextStyles.styledLabel(true, lambdas.ComposableLambdaFactory.create(-1994942191, new OnboardingScreenContent(activity, 0), $composer), $composer, 54, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

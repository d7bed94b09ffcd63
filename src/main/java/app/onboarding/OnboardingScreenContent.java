package app.onboarding;

import resources.StringResources;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import app.ui.theme.ThemeTextStyles;

public final class OnboardingScreenContent implements functions.Function2 {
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
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int $flags = ((Number) changedArg).intValue();
                int repeatCount = $flags & 3;
                if (repeatCount != 2 || !$composer.isSkipping()) {
                    $composer.startGroup(1438121461);
                    OnboardingActivity activity = this.activity;
                    boolean invalid = $composer.changed(activity);
                    Object rememberedValue = $composer.rememberedValue();
                    // Create the back callback once per activity and keep it remembered
                    if (invalid || rememberedValue == runtime.ComposerEmpty.EMPTY) {
                        rememberedValue = new androidx.activity.f_2(activity, 4);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    functions.Function0 onBack = (functions.Function0) rememberedValue;
                    $composer.endGroup(false);
                    StringResources.backHandler(onBack, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            }
            default: {
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int $flags = ((Number) changedArg).intValue();
                int repeatCount = $flags & 3;
                if (repeatCount != 2 || !$composer.isSkipping()) {
                    OnboardingActivity activity = this.activity;
                    ThemeTextStyles.styledLabel(true, lambdas.ComposableLambdaFactory.create(-1994942191, new OnboardingScreenContent(activity, 0), $composer), $composer, 54, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            }
        }
    }
}

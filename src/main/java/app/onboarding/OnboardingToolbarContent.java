/*
 * Captures one NavHostBuilder.surveyOption call so the composer can replay it: title, selection,
 * enabled state, click callback and modifier. invoke ignores the incoming changed value. It sets
 * bit 0 of the stored flags before the updater, so 0 becomes 1, and passes steps through unchanged
 * as the last argument.
 */
package app.onboarding;

import navigation.NavHostBuilder;

public final class OnboardingToolbarContent implements functions.Function2 {
    public final String title;
    public final boolean isSelected;
    public final boolean enabled;
    public final functions.Function0 onClick;
    public final ui.Modifier modifier;
    public final int flags;
    /**
     * Passed raw, unlike flags, after the composer and the updated flags.
     */
    public final int steps;

    public OnboardingToolbarContent(String title, boolean isSelected, boolean enabled, functions.Function0 onClick, ui.Modifier modifier, int flags, int steps) {
        this.title = title;
        this.isSelected = isSelected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer $composer = (runtime.Composer) composerArg;
        int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
        ui.Modifier modifier = this.modifier;
        int steps = this.steps;
        String title = this.title;
        boolean isSelected = this.isSelected;
        boolean enabled = this.enabled;
        functions.Function0 onClick = this.onClick;
        NavHostBuilder.surveyOption(title, isSelected, enabled, onClick, modifier, $composer, changed, steps);
        return core.Unit.INSTANCE;
    }
}

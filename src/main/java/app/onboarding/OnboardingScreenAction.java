/*
 * Replays one of three composables with arguments captured at construction, and the constructor
 * used fixes the kind. Kind 0 draws ButtonHelpers.optionCard from two strings, kind 1 draws a
 * walkthrough page from WalkthroughData and a start callback, and kind 2 draws a billing plan item
 * through AdjustmentUtil.planItem. payload and callback are untyped so that one class can hold
 * each shape, and invoke casts them back by kind. Each branch sets bit 0 of the stored flags
 * before the updater and ignores the changed argument it receives.
 */
package app.onboarding;

import components.ButtonHelpers;

public final class OnboardingScreenAction implements functions.Function2 {
    public final int kind;
    /**
     * Title string for kind 0, WalkthroughData for kind 1, BillingPlan for kind 2.
     */
    public final Object payload;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Description string for kind 0, a no-argument start callback for kind 1, a one-argument click
     * callback for kind 2; if it does not match the kind, invoke fails with ClassCastException.
     */
    public final Object callback;
    public final ui.Modifier modifier;
    public final int flags;

    public OnboardingScreenAction(WalkthroughData walkthroughData, boolean enabled, boolean visible, functions.Function0 onStart, ui.Modifier modifier, int flags) {
        this.kind = 1;
        this.payload = walkthroughData;

        this.enabled = enabled;
        this.visible = visible;
        this.callback = onStart;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Here the second string is stored in callback, and invoke reads it back as the description.
     */
    public OnboardingScreenAction(String payload, String callback, boolean enabled, boolean visible, ui.Modifier modifier, int flags) {
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * enabled comes before the click callback in this constructor, matching the order planItem
     * takes them.
     */
    public OnboardingScreenAction(billing.BillingPlan billingPlan, boolean enabled, functions.Function1 onClick, boolean visible, ui.Modifier modifier, int flags) {
        this.kind = 2;
        this.payload = billingPlan;

        this.enabled = enabled;
        this.callback = onClick;
        this.visible = visible;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
                String title = (String) this.payload;
                String description = (String) this.callback;
                boolean enabled = this.enabled;
                boolean visible = this.visible;
                ui.Modifier modifier = this.modifier;
                ButtonHelpers.optionCard(title, description, enabled, visible, modifier, $composer, changed);
                return core.Unit.INSTANCE;
            }
            case 1: {
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
                functions.Function0 walkthroughData = (functions.Function0) this.callback;
                ui.Modifier modifier = this.modifier;
                // The fields go to walkthroughPage in the order data, enabled, visible, start
                // callback.
                ButtonHelpers.walkthroughPage((WalkthroughData) this.payload, this.enabled, this.visible, walkthroughData, modifier, $composer, changed);
                return core.Unit.INSTANCE;
            }
            default: {
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
                billing.BillingPlan billingPlan = (billing.BillingPlan) this.payload;
                boolean enabled = this.enabled;
                boolean visible = this.visible;
                ui.Modifier modifier = this.modifier;
                adjustment.AdjustmentUtil.planItem(billingPlan, enabled, (functions.Function1) this.callback, visible, modifier, $composer, changed);
                return core.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Replays one of two survey composables with the arguments captured at construction. The
 * constructor taking a view model sets kind 0 and replays NavHostBuilder.surveyScreen. The
 * constructor taking a UiState sets kind 1 and replays surveyContent. payload holds whichever
 * object that constructor took and invoke casts it back by kind, so kind and payload type must
 * stay paired.
 */
package app.onboarding;

import navigation.NavHostBuilder;

public final class OnboardingNavigationContent implements functions.Function2 {
    public final int kind;
    public final Object payload;
    public final functions.Function1 onDone;
    public final ui.Modifier modifier;
    /**
     * Saved composer flags; invoke sets bit 0 before the updater, so 4 becomes 5, and ignores the
     * changed value it is given.
     */
    public final int flags;

    public OnboardingNavigationContent(UiState state, functions.Function1 onDone, ui.Modifier modifier, int flags) {
        this.kind = 1;
        this.payload = state;
        this.onDone = onDone;
        this.modifier = modifier;
        this.flags = flags;
    }

    public OnboardingNavigationContent(functions.Function1 onContentReady, ui.Modifier modifier, OnboardingViewModel viewModel, int flags) {
        this.kind = 0;
        this.onDone = onContentReady;
        this.modifier = modifier;
        this.payload = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changed holds the kind only for the switch and is then reused for the updated flags.
        int changed = this.kind;
        runtime.Composer $composer = (runtime.Composer) composerArg;
        switch (changed) {
            case 0: {
                changed = recompose.ComposerChangedFlags.update(this.flags | 1);
                functions.Function1 onContentReady = this.onDone;
                ui.Modifier modifier = this.modifier;
                OnboardingViewModel viewModel = (OnboardingViewModel) this.payload;
                NavHostBuilder.surveyScreen(onContentReady, modifier, viewModel, $composer, changed);
                return core.Unit.INSTANCE;
            }
            default: {
                changed = recompose.ComposerChangedFlags.update(this.flags | 1);
                functions.Function1 onContentReady = this.onDone;
                ui.Modifier modifier = this.modifier;
                UiState uiState = (UiState) this.payload;
                NavHostBuilder.surveyContent(uiState, onContentReady, modifier, $composer, changed);
                return core.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Replays a StringResources.backHandler call with the stored callback so the composer can re-run
 * it. invoke ignores the incoming changed value and sets bit 0 of the stored flags before the
 * updater, so 2 becomes 3.
 */
package app.onboarding;

import resources.StringResources;

public final class ScreenBackHandler implements functions.Function2 {
    public final functions.Function0 content;
    public final int flags;

    public ScreenBackHandler(functions.Function0 content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer $composer = (runtime.Composer) composerArg;
        int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
        functions.Function0 content = this.content;
        StringResources.backHandler(content, $composer, changed);
        return core.Unit.INSTANCE;
    }
}

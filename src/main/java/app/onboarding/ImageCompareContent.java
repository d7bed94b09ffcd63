/*
 * Captures the arguments of one ButtonHelpers.imageCompare call so the composer can replay that
 * call. invoke ignores the changed argument it receives. It rebuilds the flags from the stored
 * value and passes every stored field straight through.
 */
package app.onboarding;

import components.ButtonHelpers;

public final class ImageCompareContent implements functions.Function2 {
    public final String imagePath;
    public final functions.Function0 onClick;
    public final ui.Modifier modifier;
    public final long startTime;
    public final long endTime;
    public final int flags;
    /**
     * Passed unchanged as the last argument; unlike flags it never goes through the updater.
     */
    public final int steps;

    public ImageCompareContent(String imagePath, functions.Function0 onClick, ui.Modifier modifier, long startTime, long endTime, int flags, int steps) {
        this.imagePath = imagePath;
        this.onClick = onClick;
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer $composer = (runtime.Composer) composerArg;
        // Sets bit 0 of the saved flags before the updater, as the Compose restart convention
        // does; for example, saved flags 6 become 7.
        int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
        long endTime = this.endTime;
        int steps = this.steps;
        ui.Modifier modifier = this.modifier;
        long startTime = this.startTime;
        String imagePath = this.imagePath;
        functions.Function0 onClick = this.onClick;
        ButtonHelpers.imageCompare(imagePath, onClick, modifier, startTime, endTime, $composer, changed, steps);
        return core.Unit.INSTANCE;
    }
}

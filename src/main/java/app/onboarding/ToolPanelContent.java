/*
 * Captures the full argument list of one DisplayUtils.toolPanel call so the composer can replay
 * it. The list is a modifier, two colors, a click callback, an alignment, an image state, a title,
 * an elevation, a shadow filter, a line limit and a change callback. invoke ignores the changed
 * value it receives and rebuilds both flag words from the stored ones.
 */
package app.onboarding;

public final class ToolPanelContent implements functions.Function2 {
    public final ui.Modifier modifier;
    public final graphics.ColorValue primaryColor;
    public final graphics.ColorValue secondaryColor;
    public final functions.Function0 onClick;
    public final ui.Alignment alignment;
    public final scaling.ImageState imageState;
    public final String title;
    public final float elevation;
    public final graphics.ColorFilterHolder shadow;
    public final int maxLines;
    public final functions.Function1 onChange;
    public final int flags;
    /**
     * Second flag word for toolPanel; it follows the first flag word after the composer.
     */
    public final int steps;

    public ToolPanelContent(ui.Modifier modifier, graphics.ColorValue primaryColor, graphics.ColorValue secondaryColor, functions.Function0 onClick, ui.Alignment alignment, scaling.ImageState imageState, String title, float elevation, graphics.ColorFilterHolder shadow, int maxLines, functions.Function1 onChange, int flags, int steps) {
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onClick = onClick;
        this.alignment = alignment;
        this.imageState = imageState;
        this.title = title;
        this.elevation = elevation;
        this.shadow = shadow;
        this.maxLines = maxLines;
        this.onChange = onChange;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer $composer = (runtime.Composer) composerArg;
        // Bit 0 is set on the first flag word before the updater, so 8 becomes 9.
        int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
        // The second word goes through the updater without bit 0 being set, so it reaches
        // toolPanel only as the updater leaves it.
        int steps = recompose.ComposerChangedFlags.update(this.steps);
        ui.Modifier modifier = this.modifier;
        graphics.ColorValue primaryColor = this.primaryColor;
        graphics.ColorValue secondaryColor = this.secondaryColor;
        functions.Function0 onClick = this.onClick;
        ui.Alignment alignment = this.alignment;
        scaling.ImageState imageState = this.imageState;
        String title = this.title;
        float elevation = this.elevation;
        graphics.ColorFilterHolder shadow = this.shadow;
        int maxLines = this.maxLines;
        functions.Function1 onChange = this.onChange;
        // The argument order must match toolPanel exactly, with both flag words trailing the
        // composer; swapping two same-typed values such as the colors would compile without error.
        display.DisplayUtils.toolPanel(modifier, primaryColor, secondaryColor, onClick, alignment, imageState, title, elevation, shadow, maxLines, onChange, $composer, changed, steps);
        return core.Unit.INSTANCE;
    }
}

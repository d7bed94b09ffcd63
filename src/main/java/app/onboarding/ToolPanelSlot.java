/*
 * Captures one DisplayUtils.toolPanelSlot call so the composer can replay it. The call takes a
 * modifier, two colors, a duration, a float width, height, radius, padding and spacing, a shadow
 * filter and a line limit. invoke ignores the changed value it receives. The stored flags get bit
 * 0 set before the updater, so 16 becomes 17, while steps passes through the updater as stored.
 */
package app.onboarding;

public final class ToolPanelSlot implements functions.Function2 {
    public final ui.Modifier modifier;
    public final graphics.ColorValue primaryColor;
    public final graphics.ColorValue secondaryColor;
    public final long duration;
    public final float width;
    public final float height;
    public final float radius;
    public final float padding;
    public final float spacing;
    public final graphics.ColorFilterHolder shadow;
    /**
     * Line limit, passed as is just before the composer.
     */
    public final int maxLines;
    public final int flags;
    public final int steps;

    /**
     * The five floats arrive in the order width, height, radius, padding, spacing, and invoke
     * keeps that order; swapping two of them would compile without error but change the panel.
     */
    public ToolPanelSlot(ui.Modifier modifier, graphics.ColorValue primaryColor, graphics.ColorValue secondaryColor, long duration, float width, float height, float radius, float padding, float spacing, graphics.ColorFilterHolder shadow, int maxLines, int flags, int steps) {
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.padding = padding;
        this.spacing = spacing;
        this.shadow = shadow;
        this.maxLines = maxLines;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer $composer = (runtime.Composer) composerArg;
        int changed = recompose.ComposerChangedFlags.update(this.flags | 1);
        // No bit is added here, so the second word reaches toolPanelSlot exactly as the updater
        // returns it.
        int steps = recompose.ComposerChangedFlags.update(this.steps);
        ui.Modifier modifier = this.modifier;
        graphics.ColorValue primaryColor = this.primaryColor;
        graphics.ColorValue secondaryColor = this.secondaryColor;
        long duration = this.duration;
        float width = this.width;
        float height = this.height;
        float radius = this.radius;
        float padding = this.padding;
        float spacing = this.spacing;
        graphics.ColorFilterHolder shadow = this.shadow;
        int maxLines = this.maxLines;
        // Both flag words follow the composer, with flags first and steps last.
        display.DisplayUtils.toolPanelSlot(modifier, primaryColor, secondaryColor, duration, width, height, radius, padding, spacing, shadow, maxLines, $composer, changed, steps);
        return core.Unit.INSTANCE;
    }
}

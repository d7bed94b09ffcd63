/*
 * Captures one DisplayUtils.toolPanelFloatSlot call so the composer can replay it: a modifier, two
 * colors, a duration, an integer width and height, a radius and a shadow filter. Unlike
 * ToolPanelContent and ToolPanelSlot, this class sends steps through the updater with bit 0 set.
 * flags is passed raw, before the composer.
 */
package app.onboarding;

public final class ToolPanelFloatSlot implements functions.Function2 {
    public final ui.Modifier modifier;
    public final graphics.ColorValue primaryColor;
    public final graphics.ColorValue secondaryColor;
    public final long duration;
    public final int width;
    public final int height;
    public final float radius;
    public final graphics.ColorFilterHolder shadow;
    /**
     * Passed unchanged as the last argument before the composer; the updater is not applied to it.
     */
    public final int flags;
    public final int steps;

    public ToolPanelFloatSlot(ui.Modifier modifier, graphics.ColorValue primaryColor, graphics.ColorValue secondaryColor, long duration, int width, int height, float radius, graphics.ColorFilterHolder shadow, int flags, int steps) {
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.shadow = shadow;
        this.flags = flags;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer $composer = (runtime.Composer) composerArg;
        // Uses steps rather than flags, so stored steps 4 become 5 before the update; the incoming
        // changed argument is ignored.
        int changed = recompose.ComposerChangedFlags.update(this.steps | 1);
        ui.Modifier modifier = this.modifier;
        graphics.ColorValue primaryColor = this.primaryColor;
        graphics.ColorValue secondaryColor = this.secondaryColor;
        long duration = this.duration;
        float radius = this.radius;
        graphics.ColorFilterHolder shadow = this.shadow;
        int width = this.width;
        int height = this.height;
        int flags = this.flags;
        // width and height are ints here, unlike the float sizes ToolPanelSlot passes.
        display.DisplayUtils.toolPanelFloatSlot(modifier, primaryColor, secondaryColor, duration, width, height, radius, shadow, flags, $composer, changed);
        return core.Unit.INSTANCE;
    }
}

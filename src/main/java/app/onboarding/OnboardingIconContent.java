/*
 * Composable content with two kinds chosen at construction. Kind 0 draws the back-button icon
 * through IconWithLabel. Any other kind draws the move-slider label text in the theme's body
 * style, with a fixed color and weight. The two shared instances are created once and reused, and
 * each kind first checks whether the composer may skip the group.
 */
package app.onboarding;

import app.remove.ui.ServiceComposeUtils;
import material.ButtonKt;
import material.LocalTypography;
import material.MaterialTheme;
import resources.StringResources;
import ixvelio.app.remove.R;

public final class OnboardingIconContent implements functions.Function2 {
    public static final OnboardingIconContent iconContent = new OnboardingIconContent(0);
    public static final OnboardingIconContent labelContent = new OnboardingIconContent(1);
    public final int kind;

    public OnboardingIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int $flags = ((Number) changedArg).intValue();
                // Only when these two low bits equal 2 and the composer is skipping is drawing
                // replaced by skipToGroupEnd. For example, flags 6 (binary 110) give 2 and may
                // skip, while flags 5 give 1 and always draw.
                int repeatCount = $flags & 3;
                // Skip drawing when nothing changed and the composer can skip
                if (repeatCount != 2 || !$composer.isSkipping()) {
                    ServiceComposeUtils.IconWithLabel(painting.ModifierUtils.painterResource(R.drawable.back_button, $composer, 6), null, null, null, null, 0.0f, null, $composer, 48, 124);
                } else {
                    // Jumping to the group end leaves the content drawn last time in place.
                    $composer.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            }
            default: {
                runtime.Composer $composer = (runtime.Composer) composerArg;
                int $flags = ((Number) changedArg).intValue();
                int repeatCount = $flags & 3;
                if (repeatCount != 2 || !$composer.isSkipping()) {
                    String label = StringResources.stringResource(R.string.tutorial_label_move_slider, $composer);
                    // Reads the typography from the composition local, so the label style follows
                    // the surrounding theme.
                    typography.TextStyle style = ((MaterialTheme) $composer.readLocal(LocalTypography.INSTANCE)).bodyStyle;
                    long color = graphics.ColorCompanion.textColor;
                    font.FontWeight fontWeight = font.FontWeight.labelWeight;
                    ButtonKt.text(label, androidx.compose.foundation.layout.c_2.h(ui.ModifierCompanion.INSTANCE, 16, 8), color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 197040, 0, 65496);
                } else {
                    $composer.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            }
        }
    }
}

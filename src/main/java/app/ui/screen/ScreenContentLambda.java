/*
 * Compose content lambda that takes a Composer and a changed-flags int, with the content it draws
 * picked by a fixed type. Type 0 renders a container with dimension 8, colors built from a fixed
 * color copied with 0.8, and a pooling-container view as its content. Any other type shows the
 * circle close-button icon tinted with the preset color. Both return Unit.
 */
package app.ui.screen;

import androidx.compose.foundation.layout.d_2;

import components.CoroutineRunner;

import kotlin.jvm.functions.Function2;

import graphics.Brushes;
import graphics.ColorCompanion;

import lambdas.ComposableLambdaFactory;

import kotlin.Unit;

import material.IconHelper;

import androidx.compose.ui.graphics.painter.Painter;

import painters.ModifierUtils;

import androidx.compose.runtime.Composer;

import shapes.DimensionFactory;

import ixvelio.app.remove.R;

import theme.MathUtil;

import androidx.compose.ui.Alignment;
import ui.AlignmentCompanion;
import ui.ModifierCompanion;

public final class ScreenContentLambda implements Function2 {
    public final int type;

    public ScreenContentLambda(int type) {
        this.type = type;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        switch (type) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2 and the composer is skipping, the group is skipped
                // instead of emitting the content again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The content lambda is created under key 947508583 and wraps a new
                    // PoolingContainerView.
                    CoroutineRunner.render(null, DimensionFactory.create(8), MathUtil.containerColors(ColorCompanion.copy(Brushes.color(4280624696L), 0.8f, 14), composer, 6), null, null, ComposableLambdaFactory.create(947508583, new PoolingContainerView(), composer), composer, 196608, 25);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon gets a null content description and a modifier aligned by the
                    // companion alignment and sized 20.
                    Painter painter = ModifierUtils.painterResource(R.drawable.circle_close_button, composer2, 6);
                    long j = ColorCompanion.PRESET_COLOR;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    AlignmentCompanion alignmentCompanion = Alignment.COMPANION;
                    IconHelper.show(painter, null, d_2.i(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, alignmentCompanion), 20), j, composer2, 3120, 0);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Renders one of nine Compose content blocks, chosen by variant, as a Function2 that takes a
 * Composer and an int of changed flags; every block is wired to the same onClick callback. Each
 * branch first checks whether the composer may skip, and otherwise emits its content before
 * returning Unit. Variants 1 to 5 and the default differ only in which static ComposableLambda
 * icon they pass with onClick to d1_2.d. Variant 6 nests a new variant-5 instance inside t0.p_2.a,
 * variant 7 goes through h3_2.b, and variant 0 goes through DisplayUtils.showPanel.
 */
package app.remove.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import account.AccountComposables;
import display.DisplayUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import loader.LoaderComposables;
import app.picker.ui.PickerComposableSingletons;
import app.picker.ui.PickerComposables;
import app.premium.PremiumComposables;
import t0.d1_2;
import t0.h3_2;

public final class ContentSlots implements Function2 {
    /**
     * Chooses the branch in invoke: each value from 0 to 7 has its own case, and any other value
     * falls to the default, which uses LoaderComposables.modifier as the icon.
     */
    public final int variant;
    public final Function0 onClick;

    public ContentSlots(Function0 function0, int i) {
        this.onClick = function0;
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of obj2 equal 2 and composer.getSkipping() is true,
                // skipToGroupEnd reuses the earlier output. Every branch opens with this same
                // test, and obj2 must be a Number or the cast throws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DisplayUtils.showPanel(0, null, this.onClick, composer);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposableLambda icon = AdjustItemModel.modifier;
                    // Cases 1 to 5 and the default share this exact call, so any change to its
                    // trailing arguments must be repeated in each of them.
                    d1_2.d(this.onClick, null, false, null, null, icon, composer2, 196608, 30);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposableLambda icon2 = SwipeIndicatorView.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon2, composer3, 196608, 30);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ComposableLambda icon3 = PickerComposables.iconContent;
                    d1_2.d(this.onClick, null, false, null, null, icon3, composer4, 196608, 30);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ComposableLambda icon4 = PickerComposableSingletons.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon4, composer5, 196608, 30);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    ComposableLambda icon5 = AccountComposables.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon5, composer6, 196608, 30);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The inner content is a new ContentSlots of variant 5, wrapped with
                    // composableLambda under key 829305089, so it calls d1_2.d with
                    // AccountComposables.modifier and this same onClick.
                    t0.p_2.a(AccountComposables.backgroundColor, null, ComposableLambdaKt.composableLambda(composer7, 829305089, true, new ContentSlots(this.onClick, 5)), null, 0.0f, null, null, composer7, 390, 250);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // withAlpha comes from p1.x_2.b applied to p1.x_2.b with 0.4f and 14, and it
                    // goes to h3_2.b together with PremiumComposables.closeIconContent and
                    // onClick.
                    long withAlpha = p1.x_2.b(p1.x_2.b, 0.4f, 14);
                    i0.d_2 dimensionFactory = i0.e_2.a;
                    h3_2.b(0.0f, 24576, 998, withAlpha, 0L, null, PremiumComposables.closeIconContent, null, this.onClick, dimensionFactory, composer8, null, false);
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    ComposableLambda icon6 = LoaderComposables.modifier;
                    d1_2.d(this.onClick, null, false, null, null, icon6, composer9, 196608, 30);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function2 with five shared instances, one per index. Each is called with a Composer and a
 * changed mask. Index 0 emits nothing. Indexes 1 and 3 make the same t0.z0_2.a call with the
 * ic_close drawable. Index 2 makes that call with premium_item_arrow_down and other modifier and
 * trailing arguments. Index 4, or any other value, returns the result of
 * com.bumptech.glide.d_2.f(0) inside a replace group instead of Unit.
 */
package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import ixvelio.app.remove.R;

public final class PremiumIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * These instances are shared, and the index alone picks the branch in invoke.
     */
    public static final PremiumIconContent placeholderLambda = new PremiumIconContent(0);
    public static final PremiumIconContent closeIconLambda = new PremiumIconContent(1);
    public static final PremiumIconContent arrowDownLambda = new PremiumIconContent(2);
    public static final PremiumIconContent closeIconPaddedLambda = new PremiumIconContent(3);
    public static final PremiumIconContent fallbackLambda = new PremiumIconContent(4);
    /**
     * A value outside 0 to 3 falls through to the default branch.
     */
    public final int index;

    public PremiumIconContent(int i) {
        this.index = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Drawing is skipped when the mask's low two bits equal 2 and the composer reports
                // skipping. Mask 2 gives 2 & 3 = 2, so it skips; mask 3 gives 3, so the body runs.
                // Index 0 has no body, so both paths draw nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The drawable is resolved through fj.m_2.w with this composer. The null
                    // second argument and the other constants are passed as given.
                    t0.z0_2.a(fj.m_2.w(R.drawable.ic_close, composer, 6), null, androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 4), 20), p1.x_2.d, composer, 3504, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t0.z0_2.a(fj.m_2.w(R.drawable.premium_item_arrow_down, composer, 6), null, androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 8), p1.x_2.h, composer, 3504, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is identical to case 1, so changing one close icon means changing both.
                    t0.z0_2.a(fj.m_2.w(R.drawable.ic_close, composer, 6), null, androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 4), 20), p1.x_2.d, composer, 3504, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The start and end calls must stay paired around the call so that the composer's
                // group structure stays balanced.
                composer.startReplaceGroup(-603085166);
                c0.i0_2 layoutValue = com.bumptech.glide.d_2.f(0);
                composer.endReplaceGroup();
                // Only this branch returns something other than Unit. Callers of fallbackLambda
                // receive a c0.i0_2 object.
                return layoutValue;
            }
        }
    }
}

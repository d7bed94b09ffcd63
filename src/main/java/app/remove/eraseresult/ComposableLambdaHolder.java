/*
 * Compose content lambda that draws the close icon, shared through the two static instances ZERO
 * and ONE. The Composer arrives as the first argument and the changed flags as the second, a
 * Number. Both kinds run the same body, so the cached lambdas built from ZERO and ONE render
 * identical output.
 */
package app.remove.eraseresult;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.R;

import t0.z0_2;

public final class ComposableLambdaHolder implements Function2 {
    public static final ComposableLambdaHolder ZERO = new ComposableLambdaHolder(0);
    public static final ComposableLambdaHolder ONE = new ComposableLambdaHolder(1);
    /**
     * Chooses the branch in invoke: 0 takes the first case, and any other value, including 1,
     * takes default.
     */
    public final int kind;

    public ComposableLambdaHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Always returns Unit; its output goes to the composer, not the return value.
     */
    @Override
    public final Object invoke(Object p0, Object changed) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = ((Number) changed).intValue();
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the group is skipped and its previous output reused; for example flags 6 give 6
                // & 3 = 2.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Otherwise emits content from the ic_close drawable and a Modifier chain with
                    // the values 4 and 20, passing the composer and the flags 3504 and 0.
                    z0_2.a(fj.m_2.w(R.drawable.ic_close, composer, 6), null, androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 4), 20), p1.x_2.d, composer, 3504, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Same body as case 0 for every other kind.
            default: {
                Composer composer2 = (Composer) p0;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    z0_2.a(fj.m_2.w(R.drawable.ic_close, composer2, 6), null, androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 4), 20), p1.x_2.d, composer2, 3504, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

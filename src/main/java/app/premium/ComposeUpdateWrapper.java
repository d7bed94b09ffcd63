/*
 * Function2 that calls one of three one-argument composables with the stored content object and
 * the Composer from its first argument. A selector of 0 calls TopSection, 1 calls BottomSection,
 * and any other value calls EnhanceVideoComposables.EnhanceVideoScreen.
 */
package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.enhance.EnhanceVideoComposables;
import app.remove.callbacks.EnhanceVideoViewModel;
import app.sheet.PremiumBottomSheetKt;

public final class ComposeUpdateWrapper implements kotlin.jvm.functions.Function2 {
    public final int selector;
    /**
     * This holds a Modifier when selector is 0 or 1, and an EnhanceVideoViewModel otherwise. If
     * the type does not match the selector, the cast in invoke throws ClassCastException.
     */
    public final Object content;
    public final int changed;

    /**
     * The constructor order is (content, changed, selector), which differs from the field order.
     */
    public ComposeUpdateWrapper(Object obj, int i, int i2) {
        this.selector = i2;
        this.content = obj;
        this.changed = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0: {
                ((Number) obj2).intValue();
                // The lowest bit is ORed in, so a saved mask of 0 becomes 1 before
                // updateChangedFlags.
                int flags = this.changed | 1;
                PremiumBottomSheetKt.TopSection((Modifier) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((Number) obj2).intValue();
                int flags = this.changed | 1;
                PremiumBottomSheetKt.BottomSection((Modifier) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((Number) obj2).intValue();
                int flags = this.changed | 1;
                EnhanceVideoComposables.EnhanceVideoScreen((EnhanceVideoViewModel) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

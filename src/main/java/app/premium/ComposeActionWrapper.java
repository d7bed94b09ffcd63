/*
 * Function2 that re-runs one of two composables, each taking two Function0 callbacks and a
 * Modifier, with the Composer from its first argument. A selector of 0 calls
 * PremiumBottomSheetKt.ActionButtons; any other value calls DimensionUtils.ButtonRow.
 */
package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dimension.DimensionUtils;
import app.sheet.PremiumBottomSheetKt;

public final class ComposeActionWrapper implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final Modifier modifier;
    public final int changed;

    /**
     * The arguments come in the order (first, second, modifier, changed, selector), so the last
     * int is the selector, not the changed mask.
     */
    public ComposeActionWrapper(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, Modifier modifier, int i, int i2) {
        this.selector = i2;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                ((Number) obj2).intValue();
                // The saved mask gets its lowest bit set before updateChangedFlags. For example, 4
                // becomes 5. The unboxed second argument is not used.
                PremiumBottomSheetKt.ActionButtons(this.first, this.second, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // This branch takes the same arguments in the same order as case 0, so only the
                // target composable differs.
                DimensionUtils.ButtonRow(this.first, this.second, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

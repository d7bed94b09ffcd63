package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sheet.PremiumBottomSheetKt;

public final class ComposeInvokeWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * This int is forwarded as PlanOption's first argument; invoke does not branch on it.
     */
    public final int selector;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changedTwo;

    /**
     * PremiumBottomSheetKt.PlanOption is re-run with the stored plan int, flag, callback, modifier
     * and enabled flag, plus the Composer passed to invoke.
     */
    public ComposeInvokeWrapper(int selector, boolean flag, kotlin.jvm.functions.Function0 callback, Modifier modifier, boolean enabled, int changed, int changedTwo) {
        this.selector = selector;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the first mask gets its lowest bit set and goes through updateChangedFlags (for
        // example, 2 becomes 3). changedTwo is passed on unchanged.
        PremiumBottomSheetKt.PlanOption(this.selector, this.flag, this.callback, this.modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedTwo);
        return kotlin.Unit.INSTANCE;
    }
}

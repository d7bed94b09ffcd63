package app.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dimension.DimensionUtils;
import app.sheet.PremiumBottomSheetKt;

public final class ComposeActionWrapper implements mn.p_2 {
    public final int selector;
    public final mn.a_2 first;
    public final mn.a_2 second;
    public final i1.o_2 modifier;
    public final int changed;

    public ComposeActionWrapper(mn.a_2 first, mn.a_2 second, i1.o_2 modifier, int i, int i2) {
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
                PremiumBottomSheetKt.ActionButtons(this.first, this.second, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return zm.c0_2.a;
            default:
                ((Number) obj2).intValue();
                DimensionUtils.ButtonRow(this.first, this.second, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return zm.c0_2.a;
        }
    }
}

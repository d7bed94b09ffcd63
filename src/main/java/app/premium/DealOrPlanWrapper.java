/*
 * Function2 that re-runs one of two composables that share a source string, two long times, a
 * modifier and two changed masks. The constructor fixes the selector. The u1.b_2 constructor sets
 * 0, which leads to PremiumBottomSheetKt.IconTextRow. The LimitedDealConfig constructor sets 1,
 * which leads to LimitedDealComposables.LimitedDealLabel. The config and action fields are typed
 * Object so that both shapes can share them.
 */
package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import qualedor.LimitedDealComposables;
import app.sheet.PremiumBottomSheetKt;
import ixvelio.app.remove.data.LimitedDealConfig;

public final class DealOrPlanWrapper implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final String source;
    public final long startTime;
    public final long endTime;
    /**
     * This holds a u1.b_2 when selector is 0 and a LimitedDealConfig when it is 1. invoke casts it
     * to match.
     */
    public final Object config;
    /**
     * This holds the second u1.b_2 for selector 0 and a Function0 for selector 1.
     */
    public final Object action;
    public final Modifier modifier;
    public final int changed;
    public final int changedTwo;

    public DealOrPlanWrapper(u1.b_2 painter, String source, long startTime, long endTime, Modifier modifier, u1.b_2 trailingPainter, int changed, int changedTwo) {
        this.selector = 0;
        this.config = painter;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.modifier = modifier;
        this.action = trailingPainter;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    public DealOrPlanWrapper(String source, long startTime, long endTime, LimitedDealConfig limitedDealConfig, kotlin.jvm.functions.Function0 action, Modifier modifier, int changed, int changedTwo) {
        this.selector = 1;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.config = limitedDealConfig;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                ((Number) obj2).intValue();
                // Only changed gets its lowest bit set and goes through updateChangedFlags (for
                // example, 6 becomes 7). changedTwo is forwarded as it is.
                PremiumBottomSheetKt.IconTextRow((u1.b_2) this.config, this.source, this.startTime, this.endTime, this.modifier, (u1.b_2) this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedTwo);
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // This target takes source and times first, then config and action, then modifier,
                // which is a different order from IconTextRow.
                LimitedDealComposables.LimitedDealLabel(this.source, this.startTime, this.endTime, (LimitedDealConfig) this.config, (kotlin.jvm.functions.Function0) this.action, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedTwo);
                return kotlin.Unit.INSTANCE;
        }
    }
}

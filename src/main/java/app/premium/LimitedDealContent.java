/*
 * Function2 that re-runs EnhanceVideoComposables.LimitedDealBanner with a stored
 * LimitedDealConfig, start and end times, a BillingPlan, a dismiss callback and a modifier. The
 * Composer comes from the first argument.
 */
package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.billing.BillingPlan;
import app.enhance.EnhanceVideoComposables;
import ixvelio.app.remove.data.LimitedDealConfig;

public final class LimitedDealContent implements kotlin.jvm.functions.Function2 {
    public final LimitedDealConfig config;
    public final long startTime;
    public final long endTime;
    /**
     * Whatever the name suggests, this is the BillingPlan passed as the banner's fourth argument.
     */
    public final BillingPlan timer;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;

    public LimitedDealContent(LimitedDealConfig limitedDealConfig, long startTime, long endTime, BillingPlan billingPlan, kotlin.jvm.functions.Function0 onDismiss, Modifier modifier, int i) {
        this.config = limitedDealConfig;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timer = billingPlan;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The saved mask gets its lowest bit set (2 becomes 3) and then goes through
        // updateChangedFlags.
        int flags = this.changed | 1;
        EnhanceVideoComposables.LimitedDealBanner(this.config, this.startTime, this.endTime, this.timer, this.onDismiss, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags));
        return kotlin.Unit.INSTANCE;
    }
}

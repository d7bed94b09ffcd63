/*
 * Function2 that re-runs PremiumBottomSheetKt.PremiumPlanScreen with a stored UiState, six
 * callbacks and a modifier, in field order, using the Composer from its first argument.
 */
package app.premium;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sheet.PremiumBottomSheetKt;

public final class PlanSectionContent implements kotlin.jvm.functions.Function2 {
    public final UiState state;
    /**
     * This two-argument callback goes in the second slot. PremiumPlanContent fills that slot with
     * a DispatchLambda.
     */
    public final kotlin.jvm.functions.Function2 onSelect;
    public final kotlin.jvm.functions.Function0 onClose;
    /**
     * This is passed in PremiumPlanScreen's fourth slot, which PremiumPlanContent fills with the
     * terms action (PremiumPlanActions selector 2).
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onRestore;
    /**
     * onPlanSelected and onPromotedSelected each receive a BillingPlan. PremiumPlanContent points
     * them at the view model's setSelectedBillingPlan and setPromotedBillingPlan.
     */
    public final kotlin.jvm.functions.Function1 onPlanSelected;
    public final kotlin.jvm.functions.Function1 onPromotedSelected;
    public final Modifier modifier;
    public final int changed;

    public PlanSectionContent(UiState state, kotlin.jvm.functions.Function2 onSelect, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onRestore, kotlin.jvm.functions.Function1 onPlanSelected, kotlin.jvm.functions.Function1 onPromotedSelected, Modifier modifier, int i) {
        this.state = state;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onClick = onClick;
        this.onRestore = onRestore;
        this.onPlanSelected = onPlanSelected;
        this.onPromotedSelected = onPromotedSelected;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The saved mask gets its lowest bit set, so 0 becomes 1, before updateChangedFlags.
        PremiumBottomSheetKt.PremiumPlanScreen(state, onSelect, onClose, onClick, onRestore, onPlanSelected, onPromotedSelected, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

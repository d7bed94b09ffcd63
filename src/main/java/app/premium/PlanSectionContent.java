package app.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sheet.PremiumBottomSheetKt;

public final class PlanSectionContent implements mn.p_2 {
    public final UiState state;
    public final mn.p_2 onSelect;
    public final mn.a_2 onClose;
    public final mn.a_2 onClick;
    public final mn.a_2 onRestore;
    public final mn.l_2 onPlanSelected;
    public final mn.l_2 onPromotedSelected;
    public final i1.o_2 modifier;
    public final int changed;

    public PlanSectionContent(UiState state, mn.p_2 onSelect, mn.a_2 onClose, mn.a_2 onClick, mn.a_2 onRestore, mn.l_2 onPlanSelected, mn.l_2 onPromotedSelected, i1.o_2 modifier, int i) {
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
        PremiumBottomSheetKt.PremiumPlanScreen(state, onSelect, onClose, onClick, onRestore, onPlanSelected, onPromotedSelected, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return zm.c0_2.a;
    }
}

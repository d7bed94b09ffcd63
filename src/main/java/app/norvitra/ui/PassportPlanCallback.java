/*
 * No-argument callback that sends a fixed value, chosen by planKind, to onPlanSelected and returns
 * Unit.
 */
package app.norvitra.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.passport.ui.PlanOption;
import kotlin.Unit;

public final class PassportPlanCallback implements Function0 {
    /**
     * 0 sends null, 1 an empty string, 2 PlanOption.PRO and anything else PlanOption.FREE. The
     * receiver must accept each of these types.
     */
    public final int planKind;
    public final Function1 onPlanSelected;

    public PassportPlanCallback(int i, Function1 function1) {
        planKind = i;
        onPlanSelected = function1;
    }

    @Override
    public final Object invoke() {
        switch (planKind) {
            case 0:
                onPlanSelected.invoke((Object) null);
                break;
            case 1:
                onPlanSelected.invoke("");
                break;
            case 2:
                onPlanSelected.invoke(PlanOption.PRO);
                break;
            default:
                onPlanSelected.invoke(PlanOption.FREE);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composes again one of two composables that each take two no-argument actions. Kind 0 composes
 * Utils.LifecycleBackEffect and any other kind composes ButtonHelpers.ActionButtons. Both get
 * firstAction, then secondAction, then the saved flags with bit 0 set through updateChangedFlags.
 */
package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.buttons.ButtonHelpers;
import app.util3.Utils;

public final class PickerSlotContent2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final int flags;

    public PickerSlotContent2(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int flags, int kind) {
        this.kind = kind;
        this.firstAction = function0;
        this.secondAction = function02;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both actions are Function0, so swapping firstAction and secondAction would still
                // compile.
                Utils.LifecycleBackEffect(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonHelpers.ActionButtons(this.firstAction, this.secondAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

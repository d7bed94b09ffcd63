package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.buttons.ButtonHelpers;
import app.util3.Utils;

public final class PickerSlotContent2 implements mn.p_2 {
    public final int kind;
    public final mn.a_2 firstAction;
    public final mn.a_2 secondAction;
    public final int flags;

    public PickerSlotContent2(mn.a_2 function0, mn.a_2 function02, int flags, int kind) {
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
                Utils.LifecycleBackEffect(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return zm.c0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonHelpers.ActionButtons(this.firstAction, this.secondAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return zm.c0_2.a;
        }
    }
}

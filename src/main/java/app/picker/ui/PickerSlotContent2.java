package app.picker.ui;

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
                w0.o_2 composer = (w0.o_2) obj;
                ((Integer) obj2).intValue();
                Utils.LifecycleBackEffect(this.firstAction, this.secondAction, composer, uo.v_2.t(this.flags | 1));
                return zm.c0_2.a;
            default:
                w0.o_2 composer2 = (w0.o_2) obj;
                ((Integer) obj2).intValue();
                ButtonHelpers.ActionButtons(this.firstAction, this.secondAction, composer2, uo.v_2.t(this.flags | 1));
                return zm.c0_2.a;
        }
    }
}

package app.remove.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelDialog implements Function2 {
    public final int variant;
    public final SetBooleanPrefCoroutine target;

    public ModelDialog(SetBooleanPrefCoroutine setBooleanPrefCoroutine, int i) {
        this.variant = i;
        this.target = setBooleanPrefCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetBooleanPrefCoroutine onClose = this.target;
        switch (this.variant) {
            case 0:
                w0.o_2 composer = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(-1058504662);
                    boolean changed = composer.h(onClose);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == w0.l_2.a) {
                        nextSlot = new ControllerCloseAction(onClose, 1);
                        composer.b0(nextSlot);
                    }
                    Function0 onClose2 = (Function0) nextSlot;
                    composer.p(false);
                    dq.p_2.f(onClose2, null, false, null, null, null, null, null, null,
                        AdjustItemModel.CONTENT, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                w0.o_2 composer2 = (w0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    composer2.R(-75014090);
                    boolean changed2 = composer2.h(onClose);
                    Object nextSlot2 = composer2.G();
                    if (changed2 || nextSlot2 == w0.l_2.a) {
                        nextSlot2 = new ControllerCloseAction(onClose, 3);
                        composer2.b0(nextSlot2);
                    }
                    Function0 onClose3 = (Function0) nextSlot2;
                    composer2.p(false);
                    dq.p_2.f(onClose3, null, false, null, null, null, null, null, null,
                        SwipeIndicatorView.CONTENT, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composes one of two content blocks for a SetBooleanPrefCoroutine, choosing by variant. Each
 * branch skips when the composer allows; otherwise it remembers a ControllerCloseAction built from
 * the target and passes it, with a static CONTENT lambda, to dq.p_2.f. Variant 0 uses tag 1 and
 * AdjustItemModel.CONTENT, and any other variant uses tag 3 and SwipeIndicatorView.CONTENT.
 */
package app.remove.dispatch;

import androidx.compose.runtime.Composer;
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
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1058504662);
                    // The remembered action is rebuilt only when the target instance changes or no
                    // value is stored yet, so later recompositions hand dq.p_2.f the same
                    // Function0 object.
                    boolean changed = composer.changedInstance(onClose);
                    Object nextSlot = composer.rememberedValue();
                    if (changed || nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = new ControllerCloseAction(onClose, 1);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function0 onClose2 = (Function0) nextSlot;
                    composer.endReplaceGroup();
                    dq.p_2.f(onClose2, null, false, null, null, null, null, null, null,
                        AdjustItemModel.CONTENT, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This branch uses a different group key from variant 0, so the two branches
                    // never read each other's remembered action.
                    composer2.startReplaceGroup(-75014090);
                    boolean changed2 = composer2.changedInstance(onClose);
                    Object nextSlot2 = composer2.rememberedValue();
                    if (changed2 || nextSlot2 == Composer.Companion.getEmpty()) {
                        nextSlot2 = new ControllerCloseAction(onClose, 3);
                        composer2.updateRememberedValue(nextSlot2);
                    }
                    Function0 onClose3 = (Function0) nextSlot2;
                    composer2.endReplaceGroup();
                    dq.p_2.f(onClose3, null, false, null, null, null, null, null, null,
                        SwipeIndicatorView.CONTENT, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}

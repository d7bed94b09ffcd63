/*
 * Wraps a SetBooleanPrefCoroutine as a no-argument callback whose only effect is calling close()
 * on it.
 */
package app.remove.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerCloseAction implements Function0 {
    public final int variant;
    public final SetBooleanPrefCoroutine controller;

    public ControllerCloseAction(SetBooleanPrefCoroutine setBooleanPrefCoroutine, int i) {
        this.variant = i;
        this.controller = setBooleanPrefCoroutine;
    }

    @Override
    public final Object invoke() {
        // All four branches, including default, call close(), so the value given to the
        // constructor has no effect on what invoke does.
        switch (this.variant) {
            case 0:
                this.controller.close();
                return Unit.INSTANCE;
            case 1:
                this.controller.close();
                return Unit.INSTANCE;
            case 2:
                this.controller.close();
                return Unit.INSTANCE;
            default:
                this.controller.close();
                return Unit.INSTANCE;
        }
    }
}

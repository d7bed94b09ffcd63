/*
 * A no-argument action chosen by kind. Kind 0 calls A0 and any other value calls z0 on the held
 * object cast to androidx.core.app.q0; the cast throws if the object is not one. Always returns
 * Unit.
 */
package app.picker.ui;

public final class ActivityLifecycleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final q5.p_2 activity;

    public ActivityLifecycleAction(q5.p_2 exoPlayer, int kind) {
        this.kind = kind;
        this.activity = exoPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((androidx.core.app.q0) this.activity).A0();
                return kotlin.Unit.INSTANCE;
            default:
                ((androidx.core.app.q0) this.activity).z0();
                return kotlin.Unit.INSTANCE;
        }
    }
}

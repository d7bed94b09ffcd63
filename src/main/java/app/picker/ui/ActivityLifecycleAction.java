package app.picker.ui;

public final class ActivityLifecycleAction implements mn.a_2 {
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
                return zm.c0_2.a;
            default:
                ((androidx.core.app.q0) this.activity).z0();
                return zm.c0_2.a;
        }
    }
}

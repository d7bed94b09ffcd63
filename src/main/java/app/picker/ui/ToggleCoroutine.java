package app.picker.ui;

public final class ToggleCoroutine extends fn.i_2 implements mn.p_2 {
    public final boolean enabled;
    public final q5.p_2 activity;

    public ToggleCoroutine(boolean enabled, q5.p_2 exoPlayer, dn.e_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.activity = exoPlayer;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new ToggleCoroutine(this.enabled, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleCoroutine coroutine = (ToggleCoroutine) create((gq.f0_2) obj, (dn.e_2) obj2);
        zm.c0_2 unit = zm.c0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(obj);
        boolean enabled = this.enabled;
        q5.p_2 exoPlayer = this.activity;
        if (enabled) {
            ((q5.e0_2) exoPlayer).l1(true);
        } else {
            ((androidx.core.app.q0) exoPlayer).z0();
        }
        return zm.c0_2.a;
    }
}

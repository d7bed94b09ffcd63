package app.picker.ui;

import app.media.SnapAsset;

public final class PermissionRequestCoroutine extends fn.i_2 implements mn.p_2 {
    public final q5.p_2 activity;
    public final SnapAsset viewModel;

    public PermissionRequestCoroutine(q5.p_2 exoPlayer, SnapAsset snapAsset, dn.e_2 continuation) {
        super(2, continuation);
        this.activity = exoPlayer;
        this.viewModel = snapAsset;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new PermissionRequestCoroutine(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionRequestCoroutine coroutine = (PermissionRequestCoroutine) create((gq.f0_2) obj, (dn.e_2) obj2);
        zm.c0_2 unit = zm.c0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(obj);
        j5.d0_2 mediaItem = j5.d0_2.a(this.viewModel.uri);
        q5.p_2 exoPlayer = this.activity;
        ((androidx.core.app.q0) exoPlayer).H0(mediaItem);
        ((q5.e0_2) exoPlayer).f1();
        return zm.c0_2.a;
    }
}

package app.image;

import h2.WeNQ.qWPad;

import ixvelio.app.remove.network.model.ScanObjectModel;

public final class PreviewFetchCoroutine extends fn.i_2 implements mn.l_2 {
    public final ScanObjectModel model;
    public final ScanRepository owner;
    public int state;

    public PreviewFetchCoroutine(ScanRepository owner, ScanObjectModel model, dn.e_2 continuation) {
        super(1, continuation);
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final dn.e_2 create(dn.e_2 continuation) {
        return new PreviewFetchCoroutine(this.owner, this.model, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((PreviewFetchCoroutine) create((dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        int currentState = this.state;
        if (currentState == 0) {
            bc.n_2.O(result);
            this.state = 1;
            result = this.owner.api.detectWireObjects(this.model.getSessionId(), this.model.getOriginalPreviewImage(), this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (currentState == 1) {
            bc.n_2.O(result);
        } else {
            throw new IllegalStateException(qWPad.GevtMMZx);
        }
        return result;
    }
}

/*
 * Suspended state for NorviTraViewModel.saveBitmap; resuming it records the result and re-enters
 * saveBitmap with this continuation and a null bitmap argument so that call can continue.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfilePhotoContinuation extends ContinuationImpl {
    public NorviTraViewModel owner;
    public Object result;
    public Bitmap bitmap;
    public int label;
    public final NorviTraViewModel host;

    public ProfilePhotoContinuation(NorviTraViewModel norviTraViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = norviTraViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return NorviTraViewModel.saveBitmap(this.host, null, this);
    }
}

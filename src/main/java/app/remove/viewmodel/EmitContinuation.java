/*
 * A continuation frame for SwitchingCollector.emit. On resume it keeps the result, sets the top
 * bit of label (which the emit state machine reads when it is re-entered), and calls emit again
 * with a null value and this frame.
 */
package app.remove.viewmodel;

import app.flow.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public EmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing keeps the lower label bits, which hold the step to resume at.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}

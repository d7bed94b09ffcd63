/*
 * Holds what StepFlowCollector.emit needs to resume after it suspends. On resumption it records
 * the result, sets the sign bit of labelFlags and calls emit again with itself, so emit can tell a
 * resumed call from a fresh one.
 */
package ixvelio.app.remove.screen.aihair;

import kotlin.coroutines.Continuation;

import app.di2.StepFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AiHairFlowContinuation extends ContinuationImpl {
    public Object result;
    public int labelFlags;
    public final StepFlowCollector emitter;

    public AiHairFlowContinuation(StepFlowCollector stepFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = stepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}

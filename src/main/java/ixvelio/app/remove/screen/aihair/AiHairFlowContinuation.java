package ixvelio.app.remove.screen.aihair;

import dn.e_2;

import app.di2.StepFlowCollector;

import fn.c_2;

public final class AiHairFlowContinuation extends c_2 {
    public Object result;
    public int labelFlags;
    public final StepFlowCollector emitter;

    public AiHairFlowContinuation(StepFlowCollector stepFlowCollector, e_2 continuation) {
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

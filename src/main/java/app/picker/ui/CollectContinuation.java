package app.picker.ui;

import app.di2.StepFlowCollector;

public final class CollectContinuation extends fn.c_2 {
    public final StepFlowCollector collector;
    public Object value;
    public int label;

    public CollectContinuation(StepFlowCollector stepFlowCollector, dn.e_2 continuation) {
        super(continuation);
        this.collector = stepFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

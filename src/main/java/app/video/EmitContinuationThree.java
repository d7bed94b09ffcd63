/*
 * Continuation for a suspending StepFlowCollector.emit: it stores the resumed result, flags label,
 * then calls emit again with a null value and itself, so emit can read result and label from it.
 */
package app.video;

import app.di2.StepFlowCollector;

public final class EmitContinuationThree extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final StepFlowCollector emitter;

	public EmitContinuationThree(StepFlowCollector stepFlowCollector, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.emitter = stepFlowCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks the call as resumed from a suspension.
		this.label |= Integer.MIN_VALUE;
		StepFlowCollector stepFlowCollector = this.emitter;
		return stepFlowCollector.emit(null, this);
	}
}

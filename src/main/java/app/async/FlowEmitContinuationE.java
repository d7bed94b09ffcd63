/*
 * Resumption frame for StepFlowCollector.emit: it stores the outcome and calls emit once more with
 * null and itself.
 */
package app.async;

import app.di2.StepFlowCollector;

public final class FlowEmitContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final StepFlowCollector flow;

   public FlowEmitContinuationE(StepFlowCollector stepFlowCollector, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.flow = stepFlowCollector;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Setting the top bit of label flags this as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}

/*
 * Resumption frame for SettingsCollector.emit: it stores the outcome, then calls emit again
 * passing null and this frame.
 */
package app.async;

import app.di2.SettingsCollector;

public final class FlowEmitContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final SettingsCollector flow;

   public FlowEmitContinuationI(SettingsCollector settingsCollector, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.flow = settingsCollector;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Setting the sign bit marks the frame as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}

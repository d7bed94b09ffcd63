package app.async;

import app.di2.SettingsCollector;

public final class FlowEmitContinuationH extends fn.c_2 {
   public Object result;
   public int label;
   public final SettingsCollector flow;

   public FlowEmitContinuationH(SettingsCollector settingsCollector, dn.e_2 continuation) {
      super(continuation);
      this.flow = settingsCollector;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}

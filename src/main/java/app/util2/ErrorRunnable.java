/*
 * Carries one load error, with its load info, data, exception and retry flag, and reports it when
 * run. The holder and pair fields are typed Object because their roles depend on kind. Run casts
 * them to the types that kind needs.
 */
package app.util2;

import android.util.Pair;

import androidx.compose.foundation.lazy.layout.j1_2;

import java.io.IOException;

import analytics.EventCollector;
import binding.TemplateGenerateBackgroundBinding;
import loading.LoadData;
import source.LoadEventInfo;
import source.MediaPeriodId;
import source.SourceEventListener;

public final class ErrorRunnable implements Runnable {
   public final int kind;
   /**
    * Holds a TemplateGenerateBackgroundBinding for kind 0 and a j1_2 for every other kind.
    */
   public final Object holder;
   /**
    * Holds a Pair of Integer and MediaPeriodId for kind 0, or the SourceEventListener that
    * receives the error for other kinds.
    */
   public final Object pair;
   public final LoadEventInfo source;
   public final LoadData session;
   public final IOException error;
   public final boolean retryable;

   public ErrorRunnable(Object holder, Object pair, LoadEventInfo source, LoadData session, IOException error, boolean retryable, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.pair = pair;
      this.source = source;
      this.session = session;
      this.error = error;
      this.retryable = retryable;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ((EventCollector)((MediaSourceList)((TemplateGenerateBackgroundBinding)this.holder).owner)._brightness).onLoadError((Integer)((Pair)this.pair).first, (MediaPeriodId)((Pair)this.pair).second, this.source, this.session, this.error, this.retryable);
            return;
         default:
            j1_2 holder = (j1_2)this.holder;
            ((SourceEventListener)this.pair).onLoadError(holder.b, (MediaPeriodId)holder.c, this.source, this.session, this.error, this.retryable);
      }
   }
}

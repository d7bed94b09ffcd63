/*
 * Delivers one load lifecycle event to an event collector when run, so the event can be posted and
 * handled later. The event is a start, a completion or a cancellation, chosen by kind. The
 * collector is looked up only at run time, through the holder's owner. The pair supplies an
 * Integer and a MediaPeriodId, which are passed on with the load info and data.
 */
package app.util2;

import android.util.Pair;

import analytics.EventCollector;
import binding.TemplateGenerateBackgroundBinding;
import loading.LoadData;
import source.LoadEventInfo;
import source.MediaPeriodId;

public final class DispatchPairRunnable implements Runnable {
   public final int kind;
   public final TemplateGenerateBackgroundBinding holder;
   public final Pair pair;
   public final LoadEventInfo source;
   public final LoadData session;

   public DispatchPairRunnable(TemplateGenerateBackgroundBinding holder, Pair pair, LoadEventInfo source, LoadData session, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.pair = pair;
      this.source = source;
      this.session = session;
   }

   @Override
   public final void run() {
      // Kind 0 reports a start and kind 1 a completion; any other value, such as 2, reports a
      // cancellation.
      switch (this.kind) {
         case 0:
            ((EventCollector)((MediaSourceList)this.holder.owner)._brightness).onLoadStarted((Integer)this.pair.first, (MediaPeriodId)this.pair.second, this.source, this.session);
            return;
         case 1:
            EventCollector listener = (EventCollector)((MediaSourceList)this.holder.owner)._brightness;
            listener.onLoadCompleted((Integer)this.pair.first, (MediaPeriodId)this.pair.second, this.source, this.session);
            return;
         default:
            EventCollector listener2 = (EventCollector)((MediaSourceList)this.holder.owner)._brightness;
            listener2.onLoadCanceled((Integer)this.pair.first, (MediaPeriodId)this.pair.second, this.source, this.session);
      }
   }
}

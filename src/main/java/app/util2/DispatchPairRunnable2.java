/*
 * Delivers one DRM key event to the event collector reached through the holder's owner, passing on
 * the Integer and MediaPeriodId taken from the pair.
 */
package app.util2;

import android.util.Pair;

import analytics.EventCollector;
import binding.TemplateGenerateBackgroundBinding;
import source.MediaPeriodId;

public final class DispatchPairRunnable2 implements Runnable {
   public final int kind;
   public final TemplateGenerateBackgroundBinding holder;
   public final Pair pair;

   public DispatchPairRunnable2(TemplateGenerateBackgroundBinding holder, Pair pair, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.pair = pair;
   }

   @Override
   public final void run() {
      // Kind 0 reports keys loaded, kind 1 keys restored, and every other kind keys removed. Each
      // case returns right after its call, so only one event is sent per run.
      switch (this.kind) {
         case 0:
            ((EventCollector)((MediaSourceList)this.holder.owner)._brightness).onDrmKeysLoaded((Integer)this.pair.first, (MediaPeriodId)this.pair.second);
            return;
         case 1:
            ((EventCollector)((MediaSourceList)this.holder.owner)._brightness).onDrmKeysRestored((Integer)this.pair.first, (MediaPeriodId)this.pair.second);
            return;
         default:
            EventCollector listener = (EventCollector)((MediaSourceList)this.holder.owner)._brightness;
            listener.onDrmKeysRemoved((Integer)this.pair.first, (MediaPeriodId)this.pair.second);
      }
   }
}

/*
 * Carries an int mode for either a listener event or an epoxy callback. a returns mode whatever
 * arguments it gets, and invoke picks the listener type by kind.
 */
package app.util2;

import analytics.AnalyticsListener;
import analytics.EventTime;
import analytics.MetricsListener;
import media.PlayerListener;
import media.PlayerPosition;
import util.ListenerEvent;

public final class ModeChangeCommand implements ListenerEvent, com.airbnb.epoxy.e0_2 {
   public final int kind;
   public final int mode;

   public ModeChangeCommand(int mode, int kind) {
      this.kind = kind;
      this.mode = mode;
   }

   @Override
   public int a(int spanCount, int position, int itemCount) {
      return this.mode;
   }

   @Override
   public void invoke(Object obj) {
      // Kind 0 passes mode to onRepeatModeChanged. Any other kind, including 2 from the
      // four-argument constructor, treats obj as a MetricsListener and stores mode.
      switch (this.kind) {
         case 0:
            PlayerListener listener = (PlayerListener)obj;
            listener.onRepeatModeChanged(this.mode);
            return;
         default:
            AnalyticsListener analyticsListener = (AnalyticsListener)obj;
            MetricsListener metricsListener = (MetricsListener)analyticsListener;
            int mode = this.mode;
            // Mode 1 also sets seeking, and no mode clears it here.
            if (mode == 1) {
               metricsListener.seeking = true;
            }

            metricsListener.discontinuityReason = mode;
            return;
      }
   }

   public ModeChangeCommand(EventTime eventTime, int mode, PlayerPosition oldPosition, PlayerPosition newPosition) {
      this.kind = 2;
      this.mode = mode;
   }
}

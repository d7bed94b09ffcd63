/*
 * Tells a player listener about a seek, passing the stored window index and position unchanged to
 * onSeek.
 */
package app.util2;

import media.PlayerListener;
import util.ListenerEvent;

public final class PlayerSeekCommand implements ListenerEvent {
   public final int windowIndex;
   public final int positionMs;

   public PlayerSeekCommand(int windowIndex, int positionMs) {
      this.windowIndex = windowIndex;
      this.positionMs = positionMs;
   }

   @Override
   public final void invoke(Object obj) {
      PlayerListener listener = (PlayerListener)obj;
      listener.onSeek(this.windowIndex, this.positionMs);
   }
}

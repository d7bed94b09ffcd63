/*
 * Reports a boolean setting to a player listener, with kind choosing the callback.
 */
package app.util2;

import media.PlayerListener;
import util.ListenerEvent;

public final class ShuffleModeCommand implements ListenerEvent {
   public final int kind;
   public final boolean enabled;

   public ShuffleModeCommand(boolean enabled, int kind) {
      this.kind = kind;
      this.enabled = enabled;
   }

   @Override
   public final void invoke(Object obj) {
      int kind = this.kind;
      PlayerListener listener = (PlayerListener)obj;
      // Kind 0 goes to onShuffleModeEnabledChanged; every other kind goes to onEnabledChanged with
      // the same flag.
      switch (kind) {
         case 0:
            listener.onShuffleModeEnabledChanged(this.enabled);
            return;
         default:
            listener.onEnabledChanged(this.enabled);
      }
   }
}

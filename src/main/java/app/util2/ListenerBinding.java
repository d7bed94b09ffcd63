/*
 * Adapts player listener callbacks: onIterationFinished wraps the collected flags in PlayerEvents
 * for onEvents, and invoke reports the owner's metadata.
 */
package app.util2;

import media.EventFlags;
import media.PlayerEvents;
import media.PlayerListener;
import util.IterationFinishedListener;
import util.ListenerEvent;

public final class ListenerBinding implements ListenerEvent, IterationFinishedListener {
   public final PlayerImpl owner;

   public ListenerBinding(PlayerImpl owner) {
      this.owner = owner;
   }

   @Override
   public void onIterationFinished(Object obj, EventFlags flags) {
      PlayerListener listener = (PlayerListener)obj;
      listener.onEvents(new PlayerEvents(flags));
   }

   /**
    * Metadata is read when invoke runs, not when the binding is made.
    */
   @Override
   public void invoke(Object obj) {
      ((PlayerListener)obj).onMetadataChanged(this.owner.metadata);
   }
}

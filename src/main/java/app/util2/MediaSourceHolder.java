/*
 * Wraps a media source in a MaskingMediaSource and exposes it as SourceInfo, giving callers a
 * stable identity and the current timeline.
 */
package app.util2;

import java.util.ArrayList;

import media.Timeline;
import source.MaskingMediaSource;
import source.MediaSource;

public final class MediaSourceHolder implements SourceInfo {
   public int activeCount;
   public boolean prepared;
   public final MaskingMediaSource mediaSource;
   public final ArrayList children;
   public final Object uid;

   public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
      this.mediaSource = new MaskingMediaSource(mediaSource, useLazyPreparation);
      this.children = new ArrayList<>();
      // A fresh Object each time, so every holder's uid is unique by identity, even for the same
      // source.
      this.uid = new Object();
   }

   @Override
   public final Object getUid() {
      return this.uid;
   }

   @Override
   public final Timeline getTimeline() {
      return this.mediaSource.timeline;
   }
}

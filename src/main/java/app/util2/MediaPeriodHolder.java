/*
 * Groups a media source, an EmptyState and a binding into one value with no behavior. Its fields
 * are final and set once.
 */
package app.util2;

import binding.TemplateGenerateBackgroundBinding;
import source.MediaSource;

public final class MediaPeriodHolder {
   public final MediaSource source;
   public final EmptyState window;
   public final TemplateGenerateBackgroundBinding holder;

   public MediaPeriodHolder(MediaSource source, EmptyState window, TemplateGenerateBackgroundBinding holder) {
      this.source = source;
      this.window = window;
      this.holder = holder;
   }
}

/*
 * Holds one VideoTrimmerView, set at construction and never changed.
 */
package app.slider;

import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

public final class TrimmerHolder {
    public final VideoTrimmerView view;

    public TrimmerHolder(VideoTrimmerView view) {
        this.view = view;
    }
}

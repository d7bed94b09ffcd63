/*
 * Player listener shared by two views, where variant decides how view is cast at each callback: 0
 * means a BeforeAfterVideoSlider and anything else means a VideoTrimmerView. Changes in playing
 * state set the play icon's selected state, and the trimmer also keeps a polling job running only
 * while playing. Playback states 3 (Player.STATE_READY) and 4 (STATE_ENDED) drive the ready and
 * end hooks, and volume changes set the mute icon's selected state.
 */
package app.slider;

import android.view.ViewGroup;
import android.widget.ImageView;

import gq.i0_2;

import androidx.media3.common.Player;

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

public final class SliderListener implements Player.Listener {
    public final int variant;
    public final ViewGroup view;

    public SliderListener(ViewGroup viewGroup, int i) {
        this.variant = i;
        this.view = viewGroup;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                BeforeAfterVideoSlider slider = (BeforeAfterVideoSlider) this.view;
                slider.binding.icPlayPause.setSelected(isPlaying);
                slider.onPlayingChanged(isPlaying);
                return;
            default:
                VideoTrimmerView trimmer = (VideoTrimmerView) this.view;
                ((ImageView) trimmer.getBinding().icVideoPlay).setSelected(isPlaying);
                // Pausing cancels the stored job if one exists.
                if (!isPlaying) {
                    kotlinx.coroutines.Job listener = trimmer.getListener();
                    if (listener != null) {
                        listener.cancel((java.util.concurrent.CancellationException) null);
                    }
                } else {
                    // While playing, the result of i0_2.x is stored as the listener so the pause
                    // branch can cancel it. i0_2.x is given the lifecycle scope of
                    // ViewTreeLifecycleOwner.get(trimmer) and a lambda that calls pollPlayback.
                    trimmer.setListener(i0_2.x(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(androidx.lifecycle.ViewTreeLifecycleOwner.get(trimmer)), null, null,
                            (kotlin.jvm.functions.Function2) (scope, continuation) -> TrimmerPlaybackPollerKt.pollPlayback(trimmer, (kotlin.coroutines.Continuation) continuation), 3));
                }
                return;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                BeforeAfterVideoSlider slider = (BeforeAfterVideoSlider) this.view;
                // isLoading is cleared before onVideoReady, so a later ready event does not call
                // it again until isLoading is set again. The callback is ignored unless
                // getCurrentPlayer also reports state 3.
                if (state == 3 && slider.isLoading && slider.getCurrentPlayer().getPlaybackState() == 3) {
                    slider.isLoading = false;
                    slider.onVideoReady();
                } else if (state == 4) {
                    slider.onPlaybackEnded();
                }
                return;
            default:
                VideoTrimmerView trimmer = (VideoTrimmerView) this.view;
                if (state == 3 && trimmer.isInitializing()) {
                    VideoTrimmerView.onPlayerReady(trimmer);
                } else if (state == 4) {
                    VideoTrimmerView.pauseAtTrimStart(trimmer);
                }
                return;
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                BeforeAfterVideoSlider slider = (BeforeAfterVideoSlider) this.view;
                ((ImageView) slider.binding.icVolume).setSelected(slider.binding.beforeImageViewId.getPlayer().getVolume() == 0.0f && slider.binding.afterImageViewId.getPlayer().getVolume() == 0.0f);
                return;
            default:
                ((ImageView) ((VideoTrimmerView) this.view).getBinding().icVolume).setSelected(volume == 0.0f);
                return;
        }
    }
}

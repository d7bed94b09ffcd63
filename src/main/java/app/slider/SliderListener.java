package app.slider;

import android.view.ViewGroup;
import android.widget.ImageView;

import gq.i0_2;
import gq.x1_2;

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
                slider.binding.playButton.setSelected(isPlaying);
                BeforeAfterVideoSlider.syncPlayback(slider, isPlaying);
                return;
            default:
                VideoTrimmerView trimmer = (VideoTrimmerView) this.view;
                ((ImageView) trimmer.binding.playButton).setSelected(isPlaying);
                if (!isPlaying) {
                    x1_2 listener = trimmer.listener;
                    if (listener != null) {
                        listener.c(null);
                    }
                } else {
                    trimmer.listener = i0_2.x(yb.j.C(trimmer), null, null, new TrimmerPlaybackPoller(trimmer, null), 3);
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
                if (state == 3 && slider.isLoading) {
                    slider.isLoading = false;
                    BeforeAfterVideoSlider.onPlayerReady(slider);
                } else if (state == 4) {
                    BeforeAfterVideoSlider.resetPlayback(slider);
                }
                return;
            default:
                VideoTrimmerView trimmer = (VideoTrimmerView) this.view;
                if (state == 3 && trimmer.isInitializing) {
                    VideoTrimmerView.onPlaybackTick(trimmer);
                } else if (state == 4) {
                    VideoTrimmerView.onPlaybackCompleted(trimmer);
                }
                return;
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                ((ImageView) ((BeforeAfterVideoSlider) this.view).binding.muteButton).setSelected(volume == 0.0f);
                return;
            default:
                ((ImageView) ((VideoTrimmerView) this.view).binding.muteButton).setSelected(volume == 0.0f);
                return;
        }
    }
}

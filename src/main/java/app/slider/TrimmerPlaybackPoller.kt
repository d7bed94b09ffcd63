package app.slider

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/** Every 20 ms, while the player is playing, syncs the seek bar with the position and handles reaching the trim end. */
suspend fun pollPlayback(trimmerView: VideoTrimmerView) {
    repeat(100_000) {
        delay(20)
        if (trimmerView.player.y0()) {
            val position = trimmerView.player.R0()
            trimmerView.updateSeekBarFromDuration(position)
            if (position >= trimmerView.trimEnd) {
                trimmerView.onPlaybackCompleted()
            }
        }
    }
}

package app.slider

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/** Every 20 ms, while the player is playing, syncs the seek bar with the position and handles reaching the trim end. */
suspend fun pollPlayback(trimmerView: VideoTrimmerView) {
    repeat(100_000) {
        delay(20)
        if (VideoTrimmerView.playerOf(trimmerView).isPlaying) {
            val position = VideoTrimmerView.playerOf(trimmerView).currentPosition
            VideoTrimmerView.showProgress(trimmerView, position)
            if (position >= trimmerView.trimEnd) {
                VideoTrimmerView.pauseAtTrimStart(trimmerView)
            }
        }
    }
}

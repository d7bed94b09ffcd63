package videoplayer

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** Sets the video at [uri] as the player's media and prepares it (the compare slider's players). */
fun ExoPlayer.loadVideo(uri: Uri) {
    setMediaItem(MediaItem.fromUri(uri))
    prepare()
}

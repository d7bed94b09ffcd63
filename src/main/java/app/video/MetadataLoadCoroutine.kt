/*
 * Prepares a picked video for the editor. It copies the video to a cache file on the IO dispatcher
 * and reads the video's dimensions. When the config limits resolution, it caps the quality picker
 * and warns about large videos. Finally it loads the cached copy into the trimmer. If the copy
 * fails, the coroutine stops early and the trimmer gets no video.
 */
package app.video

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import android.view.View
import app.remove.viewmodel.BaseActivity
import app.image.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import app.async.AppUtils
import java.io.File
import app.video.VideoEditorAction as EditorActionLambda

class MetadataLoadCoroutine(val activity: VideoEnhancerEditorActivity, val videoUri: Uri) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val copyUriToCache =
            withContext(
                Dispatchers.IO,
                copyUriToFileBlock(this.activity.viewModel, this.videoUri)
            ) as File?
        if (copyUriToCache == null) {
            return
        }
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(this.activity, this.videoUri)
        // Missing or non-numeric metadata becomes 0, so an unreadable video yields a 0x0 size.
        val extractMetadata = mediaMetadataRetriever.extractMetadata(19)
        val height = extractMetadata?.toIntOrNull() ?: 0
        val extractMetadata2 = mediaMetadataRetriever.extractMetadata(18)
        val width = extractMetadata2?.toIntOrNull() ?: 0
        // The retriever is released once both values are read, before any UI work.
        mediaMetadataRetriever.release()
        val size = Size(width, height)
        if (AppUtils.booleanOrFalse(AppConfig.getVideoEnhancerConfig().limitResolution)) {
            // The minimum quality is set for every size whenever the limit is on, before the
            // large-video check.
            this.activity.binding.qualityView.setMinQuality(size)
            val width2 = size.width
            // Both conditions must hold, so the check works for either orientation. For example,
            // 1920x1080 fails the second test (1080 is not above 1080 and 1920 is not above 2048),
            // while 3840x2160 or 2160x3840 passes both tests and shows the dialog.
            if (width2 > 1080 || size.height > 2048) {
                val height2 = size.height
                if (height2 > 1080 || width2 > 2048) {
                    // For such videos the quality picker is hidden and a confirmation dialog is
                    // shown, with editor actions 0 and 1 as its two callbacks.
                    this.activity.binding.qualityView.visibility =
                        View.GONE
                    val string = this.activity.getString(R.string.high_video_quality)
                    val string2 = this.activity.getString(R.string.high_video_quality_message)
                    BaseActivity.showConfirmDialogWithDefaults(
                        this.activity,
                        string,
                        string2,
                        null,
                        EditorActionLambda(this.activity, 0),
                        EditorActionLambda(this.activity, 1),
                        12
                    )
                }
            }
        }
        // The trimmer plays the cached copy, while the dimensions above were read from the
        // original uri.
        this.activity.binding.videoTrimmerView.setVideoUri(
            Uri.fromFile(copyUriToCache))
    }
}

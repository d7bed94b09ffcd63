/*
 * Loads one asset's thumbnail as a BitmapPainter and returns it as a PickerState, first putting
 * the painter into the loading state. Any exception, including one from a null bitmap, is printed
 * and returned as PickerError instead of thrown.
 */
package app.picker.ui

import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.media.SnapAsset
import kotlinx.coroutines.CoroutineScope

class LoadThumbnailCoroutine(
    private val viewModel: VideoThumbnailPainter,
    private val item: SnapAsset
) : suspend (CoroutineScope) -> PickerState {
    override suspend fun invoke(scope: CoroutineScope): PickerState {
        return try {
            viewModel.updateState(PickerLoading)
            val ctx = viewModel.context
            val sizeType = viewModel.sizeState
            val bitmap = if (Build.VERSION.SDK_INT >= 29) {
                val thumbnailSize = when (sizeType) {
                    // The square size follows screen width: on a 1080-pixel-wide screen, SMALL
                    // asks for 360 by 360 and LARGE for 1080 by 1080.
                    ThumbnailSize.SMALL -> ctx.resources.displayMetrics.widthPixels / 3
                    ThumbnailSize.LARGE -> ctx.resources.displayMetrics.widthPixels
                }
                ctx.contentResolver.loadThumbnail(
                    item.uri,
                    Size(thumbnailSize, thumbnailSize),
                    null
                )
            } else {
                // Before API 29 the deprecated video thumbnail lookup by MediaStore id is used,
                // with the size type mapped to its kind constant.
                val androidSize = when (sizeType) {
                    ThumbnailSize.LARGE -> 2
                    ThumbnailSize.SMALL -> 1
                }
                @Suppress("DEPRECATION")
                MediaStore.Video.Thumbnails.getThumbnail(
                    ctx.contentResolver,
                    item.id,
                    androidSize,
                    null
                )
            }
            // A null bitmap throws here and ends up in the catch below.
            PickerSuccess(BitmapPainter(bitmap!!.asImageBitmap(), filterQuality = FilterQuality.Low))
        } catch (e: Exception) {
            e.printStackTrace()
            PickerError(e.message ?: "")
        }
    }
}

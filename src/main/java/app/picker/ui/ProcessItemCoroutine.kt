/*
 * Turns an asset into its thumbnail state by running LoadThumbnailCoroutine under another
 * coroutine context with withContext.
 */
package app.picker.ui

import app.media.SnapAsset
import kotlinx.coroutines.withContext

class ProcessItemCoroutine(
    private val viewModel: VideoThumbnailPainter
) : suspend (SnapAsset) -> PickerState {
    override suspend fun invoke(item: SnapAsset): PickerState {
        return withContext(gq.r0.c, LoadThumbnailCoroutine(viewModel, item))
    }
}

/*
 * Reapplies a collage item's stored filter and adjustment. A null request passes null for both,
 * and the result goes to updateFilter.
 */
package app.editor.bitmap

import app.collage.CollageItemTransform

internal class LoadAdjustmentJob(
    private val host: CollageFrameView,
    private val request: CollageItemTransform?,
) {
    suspend fun run() {
        val result = CollageFrameView.applyLutAndAdjustments(
            host,
            request?.filterState,
            request?.adjustState,
        )
        CollageFrameView.updateFilter(host, result)
    }
}

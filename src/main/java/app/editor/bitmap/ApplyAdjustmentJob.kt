/*
 * Runs as a coroutine block or through run(). It passes the optional filter layer and adjustment
 * to CollageFrameView.applyLutAndAdjustments, then hands the result to updateFilter on the same
 * host.
 */
package app.editor.bitmap

import kotlinx.coroutines.CoroutineScope
import app.editor.background.FilterState
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

internal class ApplyAdjustmentJob(
    private val host: CollageFrameView,
    private val layer: FilterState?,
    private val adjustment: AdjustState?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = CollageFrameView.applyLutAndAdjustments(host, layer, adjustment)
        CollageFrameView.updateFilter(host, result)
    }
}

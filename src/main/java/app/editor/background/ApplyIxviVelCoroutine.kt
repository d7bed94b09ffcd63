/*
 * Builds the editor preview filter from the current adjustments and LUT selection, then hands it
 * to the editor view. The activity's shared lookup filter is reconfigured in place with the LUT
 * bitmap and intensity before any combining.
 */
package app.editor.background

import android.net.Uri
import filters.hasAdjustments
import filters.toFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import ixvelio.app.remove.screen.editor.MainEditorActivity
import utils.DimensionUtils

suspend fun applyIxviVel(activity: MainEditorActivity) {
    val adjustments  = activity.viewModel.adjustments.state.value
    val presetFilter = if (hasAdjustments(adjustments)) toFilterGroup(adjustments) else null
    val lutSelection = activity.viewModel._editorStateFlow.value.lutSelection
    val lutItem      = lutSelection?.item

    if (lutSelection != null && lutItem != null) {
        val uri    = Uri.parse(lutItem.lutUrl)
        val bitmap = DimensionUtils.convertUriToBitmap(activity, uri)
        activity.ixviVel.setBitmap(bitmap)

        // Intensity is stored as a percentage, so a value of 75 becomes 0.75.
        activity.ixviVel.setIntensity(lutSelection.intensity / 100f)
    }

    val finalFilter = when {
        // A filter group applies its filters in list order, so the LUT runs first and the
        // adjustments run on its output.
        presetFilter != null && lutItem != null -> GPUImageFilterGroup(listOf(activity.ixviVel, presetFilter))
        presetFilter == null && lutItem != null -> activity.ixviVel
        presetFilter != null && lutItem == null -> presetFilter
        else                                -> null
    }

    // A null filter is passed when there is neither a LUT nor any adjustment.
    activity.binding.editorView.setGpuImageFilter(finalFilter)

}

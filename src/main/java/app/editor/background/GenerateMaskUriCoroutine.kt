/*
 * Renders the source image offscreen with GPUImage through an optional LUT lookup filter and an
 * optional adjustment filter. The result is saved to a temporary file, and that file's URI is
 * returned. Any exception during decoding, filtering or saving is reported and turns into a null
 * result.
 */
package app.editor.background

import android.net.Uri
import app.async.AppUtils
import filters.toAdjustmentFilter
import app.image.AppConfig
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

suspend fun generateMaskUri(viewModel: EditorViewModel, item: LUTItem?, adjustment: AdjustState?, lutSelection: FilterState?): Uri? {
        try {
            val sourceUri = viewModel.editorStateFlow.value.uri
            // The size cap is unlimited when the watermark is enabled. Otherwise it is the
            // remove-object config's high dimension, or 1920 when that is null.
            val maxDim = if (AppUtils.isWatermarkEnabled())
                Int.MAX_VALUE
            else {
                AppConfig.getRemoveObjectConfig().highDimension ?: 1920
            }
            val srcBitmap = viewModel.bitmapUtils.decodeSampledBitmap(sourceUri, maxDim)

            // List order is application order: the LUT first, then the adjustments.
            val filters = buildList<GPUImageFilter> {
                if (item != null) {
                    val ixviVel = GPUImageLookupFilter()
                    ixviVel.setBitmap(viewModel.bitmapUtils.loadImageRequest(item.lutUrl))
                    // lutSelection must be non-null whenever item is; a null throws and ends in a
                    // null return. filterValue is a percentage, so 40 gives 0.4.
                    ixviVel.setIntensity(lutSelection!!.filterValue / 100f)
                    add(ixviVel)
                }
                if (adjustment != null) {
                    add(toAdjustmentFilter(viewModel.adjustments.state.value, adjustment))
                }
            }

            val helper = GPUImage(viewModel.context)
            helper.setFilter(GPUImageFilterGroup(filters))
            val resultBmp = helper.getBitmapWithFilterApplied(srcBitmap, true)
            // The helper's image is cleared once the filtered bitmap has been obtained.
            helper.deleteImage()

            val resultPath = viewModel.bitmapUtils.saveTempBitmap(resultBmp!!)
            return resultPath?.let { Uri.fromFile(File(it)) }
        } catch (e: Exception) {
            // The caller receives null after the exception is passed on here.
            kx.c_2.a.f(e)
            return null
        }

}

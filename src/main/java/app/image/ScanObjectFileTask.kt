/*
 * Uploads an image file for automatic object suggestion, then decodes the same file into a bitmap
 * and applies the returned object masks to it. A successful response becomes a ScanResult holding
 * the session id, the masked objects and the suggested ids. An error result is returned as is.
 */
package app.image

import jg.StringResources
import rt.ScanResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import java.io.File
import java.util.Locale

private class ScanObjectFileTask(
    private val file: File,
    private val viewModel: MaskProcessor,
) {
    suspend fun run(): CustomResult<*> {
        val data = ScanObjectModel().apply { setOriginalPreviewImage(file) }

        val bin = StringResources.safeApiCall {
            viewModel.scanObjectsApi.autoSuggestObjects(
                locale = Locale.getDefault().language,
                sessionId = data.sessionId,
                originalPreviewImage = data.originalPreviewImage
            )
        }
        when (bin) {
            is CustomResult.Success -> {
                val bitmap = ImageHelper.decodeBitmapFromPath(file.path)
                val result = bin.data
                val objects = result.objects
                // A null suggestion list becomes empty, so havingText is false. For ids ["a","b"],
                // havingText is true and applyMasks receives the set {a, b}.
                val suggestIds: List<String> = result.suggestObjectIds ?: emptyList()
                val newObjects =
                    viewModel.applyMasks(bitmap, objects, suggestIds.toSet())
                val scanResult = ScanResult(
                    sessionId = result.sessionId,
                    objects = newObjects,
                    suggestObjectIds = suggestIds,
                    maskOfText = null,
                    havingText = suggestIds.isNotEmpty()
                )
                return CustomResult.Success(scanResult)
            }

            is CustomResult.Error -> {
                return bin
            }
        }
    }
}

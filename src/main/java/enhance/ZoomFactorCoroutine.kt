/*
 * Sends the temp image and the zoom factor to the enhance repository, using the pro endpoint when
 * the synced check returns true and the V2 endpoint otherwise.
 */
package enhance

import app.async.AppUtils
import helpers.createFilePart
import remote.ApiResponse
import v7.textPart

class ZoomFactorCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val zoomFactor: Int?,
    private val request: DefaultPreferencesLambda
) {
    suspend operator fun invoke(): ApiResponse {
        val isPro = AppUtils.ensureSynced()
        // A null zoomFactor is sent as the text "null", because toString on a null Int? gives that
        // string.
        val partZoomFactor = textPart("zoom_factor", zoomFactor.toString())
        val imageTemp = createFilePart(viewModel.dependencies.getTempImageFile(), "input_image")
        return if (isPro) {
            viewModel.enhanceRepository.enhanceImagePro(partZoomFactor, imageTemp, request, null)
        } else {
            viewModel.enhanceRepository.enhanceImageV2(partZoomFactor, imageTemp, request, null)
        }
    }
}

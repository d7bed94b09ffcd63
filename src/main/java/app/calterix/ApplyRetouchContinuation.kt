/*
 * Sends the image at the data's object URI to the retouch endpoint, decodes the returned Base64
 * image, masks it against noFilterBitmap into resultBitmap, then calls cancelAndRelaunch.
 */
package app.calterix

import app.async.maskInRegion
import app.multipart.toMultipartPart
import app.network.safeApiCall
import app.util.ResultUtils
import java.io.File
import ixvelio.app.remove.network.model.CustomResult

suspend fun NorviTraRemovedViewModel.applyRetouchContinuation() {
	showLoading(false)

	val file = File(data.objectUri.path ?: "")
	val filePart = file.toMultipartPart("image")

	val response = safeApiCall { apiService.retouchImage(filePart, null, null) }

	when (response) {
		is CustomResult.Success -> {
			// A success without an image leaves resultBitmap unchanged but still relaunches.
			response.data.image?.let {
				val bitmap = ResultUtils.decodeBase64Bitmap(it)

				resultBitmap = bitmap.maskInRegion(noFilterBitmap, null)
			}
			cancelAndRelaunch()
		}

		is CustomResult.Error -> {
			response.errorCode
			showError(
				PassportOption(null)
			)
		}
	}

	hideLoading()
}

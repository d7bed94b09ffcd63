package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import utils.decodeBase64Bitmap as base64ToBitmap
import com.bumptech.glide.e_2
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import java.io.File
import app.network.safeApiCall as awsCall
import request.RequestUtils
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Image
import upload.toFileRequestBody
import app.remove.viewmodel.EditorViewModel
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.TimeoutPopupContent
import app.ui.popup.UnknownErrorPopupContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseBackgroundViewModel(
    bitmapUtils: BitmapUtils,
    repository: PlanRepository,
    context: Context,
    apiService: ApiService
) : EditorViewModel(bitmapUtils, repository, context, apiService) {

    /** The loading dialog around a job, under the names the generation jobs call (t and p). */
    fun showLoading(cancelable: Boolean) = t(cancelable)

    fun hideLoading() = p()

    /** showLoading and hideLoading under the names the picked template's job (TemplateImageCoroutine) calls. */
    fun setLoading(cancelable: Boolean) = t(cancelable)

    fun finishLoading() = p()

    /**
     * The layer editor's own copy of the image at [path] (a generated background in the temp folder),
     * as a file URI; null, with the unknown-error popup, when it can't be copied.
     */
    suspend fun copyImageToUri(path: String?): Uri? = withContext(Dispatchers.IO) {
        try {
            val source = File(path!!)
            val copy = File("${bitmapUtils.getTempDirectory()}bgen_${System.currentTimeMillis()}.${source.extension}")
            source.copyTo(copy, overwrite = true)
            Uri.fromFile(copy)
        } catch (e: Exception) {
            Timber.e(e)
            @Suppress("UNCHECKED_CAST")
            (popupState as MutableStateFlow<Any?>).value = UnknownErrorPopupContent(null, null, 0x3C)
            null
        }
    }

    /**
     * Upscales the image at path inputPath; returns null on a failed call or when no output image
     * comes back.
     */
    suspend fun enhanceImage(inputPath: String): Uri? {
        val inputImage = File(inputPath).toFileRequestBody(name = "input_image")
        // Fixed zoom factor of 4 for every request.
        val zoomFactor = RequestUtils.createRequestBodyFromString("zoom_factor", "4")
        when (
            val result = awsCall {
                apiService.enhanceImage(inputImage, zoomFactor)
            }
        ) {
            is CustomResult.Success -> {
                // Only the first output image is used; an absent or empty list returns null
                // without calling handleError.
                val base64 = result.data.outputImages?.firstOrNull() ?: return null
                val bitmap = base64.base64ToBitmap()!!
                val uri = bitmapUtils.saveTempBitmapAsUri(
                    bitmap,
                    compressFormat = Bitmap.CompressFormat.PNG
                )
                return uri
            }

            is CustomResult.Error -> {
                handleError(result)
                return null
            }
        }
    }

    /**
     * Shows the popup of a failed call (written from the two calls above): no connection (1600),
     * time-out (1500), else the unknown-error popup, as the other feature view models do.
     */
    fun handleError(error: CustomResult.Error) {
        @Suppress("UNCHECKED_CAST")
        (popupState as MutableStateFlow<Any?>).value = when (error.errorCode) {
            1600 -> NoConnectionPopupContent()
            1500 -> TimeoutPopupContent()
            else -> UnknownErrorPopupContent(null, null, 0x3C)
        }
    }

    //AspectRatio is target ratio, size is generation size that resized from target ratio
    suspend fun generateBackground(
        prompt: String,
        aspectRatio: AspectRatio,
        inputImage: Uri?,
        inputWidth: Int,
        inputHeight: Int,
        mask: Uri?
    ): Image? {
        // Without an input image nothing is sent and reportError is not reached.
        inputImage ?: return null

        // Canvas keeps the target ratio, width and height together make up about 1023 px
        val targetWidth = (1023 / (aspectRatio.height.toFloat() / aspectRatio.width + 1)).toInt()
        // Width and height sum to about 1023, e.g. ratio 3:4 gives width 1023 / (4/3 + 1) = 438
        // and height 438 / 3 * 4 = 584.
        val targetHeight = (targetWidth.toFloat() / aspectRatio.width * aspectRatio.height).toInt()
        // Converts aspect-ratio units to canvas pixels, so inputWidth and inputHeight are taken in
        // the same units as aspectRatio.
        val scale = targetWidth.toFloat() / aspectRatio.width
        // Centres the input on the canvas; the offset goes negative when the input is larger than
        // the ratio.
        val left = ((aspectRatio.width - inputWidth) / 2 * scale).toInt()
        val top = ((aspectRatio.height - inputHeight) / 2 * scale).toInt()
        val width = (inputWidth * scale).toInt()
        val height = (inputHeight * scale).toInt()


        //Remove background is not always run. So if mask null, the mask is inputImage
        val maskPath = mask ?: inputImage
        // Image and mask are scaled to the same size so they line up at left/top on the canvas.
        val scaleInputImage = scaleImage(inputImage, width, height) ?: return null
        val inputImageBody = File(scaleInputImage.toString()).toFileRequestBody(name = "input_image")
        val scaleMask = scaleImage(maskPath, width, height) ?: return null
        val maskBody = File(scaleMask.toString()).toFileRequestBody(name = "input_mask")

        val response = awsCall {
            apiService.generateBackground(
                inputImageBody,
                RequestUtils.createRequestBodyFromString("prompt", prompt),
                RequestUtils.createRequestBodyFromString("left", left.toString()),
                RequestUtils.createRequestBodyFromString("top", top.toString()),
                RequestUtils.createRequestBodyFromString("width", width.toString()),
                RequestUtils.createRequestBodyFromString("height", height.toString()),
                RequestUtils.createRequestBodyFromString("full_width", targetWidth.toString()),
                RequestUtils.createRequestBodyFromString("full_height", targetHeight.toString()),
                maskBody
            )
        }

        val image = when (response) {
            is CustomResult.Success -> {
                val base64 = response.data.outputImage
                if (base64 != null) {
                    //Save images to cache
                    val bitmap = base64.base64ToBitmap()!!
                    val uri = bitmapUtils.saveTempBitmapAsUri(bitmap)

                    // The returned size comes from the output bitmap's ratio and the target ratio,
                    // not from the canvas size.
                    val orientation = e_2.G(bitmap.width / bitmap.height.toFloat(), aspectRatio.width, aspectRatio.height)
                    Image(uri.toString(), width = orientation.width.toFloat(), height = orientation.height.toFloat())
                } else {
                    // A success without an output image also gives null, with no handleError call.
                    null
                }
            }

            is CustomResult.Error -> {
                handleError(response)
                null
            }
        }
        // Runs after both a success and an error response.
        reportError()
        return image
    }

    suspend fun scaleImage(uri: Uri, width: Int, height: Int): Uri? {
        val bitmap = bitmapUtils.loadImageSuspend(uri) ?: return null
        // Filtering is off, so pixels are copied without blending and mask edges stay hard.
        val scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        // PNG is lossless, so the scaled mask keeps its exact values.
        val saveUri = bitmapUtils.saveTempBitmapAsUri(scaleBitmap, compressFormat = Bitmap.CompressFormat.PNG)
        return saveUri
    }
}

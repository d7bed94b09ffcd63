/*
 * Fits a background-removed passport image to its template and saves it as a temporary PNG for the
 * editor. The decoded image is published to the result state first. When the response carries top
 * and bottom face points, one matrix moves, scales and shifts the image so the face matches the
 * template, and the result is drawn onto a new bitmap. The bitmap, warped or not, is saved, and
 * its Uri goes into view-model state; if saving fails, an error popup is shown instead.
 */
package app.ui.state

import android.graphics.Bitmap
import app.async.AppUtils
import app.image.AppConfig
import app.util.decodeBase64Image
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

internal suspend fun processPassportPhoto(
    data: NorviTraResponse,
    viewModel: PhotoEditorViewModel,
    template: PassportTemplate
) {
    var baseBitmap = data.outputImage.decodeBase64Image()
    // The flag true marks this as the returned image; the source picked before upload is published
    // with false.
    viewModel.mutableResultState.update {
        Pair(baseBitmap, true)
    }
    // Calculate face scale if detected
    val faceTop = data.middleTop.orEmpty()
    val faceBottom = data.middleBottom.orEmpty()

    // Each point must hold exactly an x at index 0 and a y at index 1; otherwise the image is
    // saved at its decoded size.
    if (faceTop.size == 2 && faceBottom.size == 2) {
        // 1. Determine Output Dimensions
        val outputWidth = template.exportWidth
        val outputHeight = template.exportHeight
        val outputRatio = outputWidth.toFloat() / outputHeight

        // 2. Determine Max Dimension
        // If premium, match premium dimension, else free dimension
        val isSynced = AppUtils.ensureSynced()
        val maxDim = if (isSynced) {
            AppConfig.removeBgConfig.premiumDimension
        } else {
            AppConfig.removeBgConfig.freeDimension
        }

        // 3. Calculate Real Output Size
        // Template ratio within the source size, each side capped by maxDim
        val outputSize = com.bumptech.glide.e_2.F(
            outputRatio,
            min(baseBitmap.width, maxDim),
            min(baseBitmap.height, maxDim)
        )
        val finalW = outputSize.width
        val finalH = outputSize.height

        val cx = baseBitmap.width / 2f
        val cy = baseBitmap.height / 2f
        val outCx = finalW / 2f
        val outCy = finalH / 2f

        // 4. Calculate Face Scale
        val faceHeight = (data.middleBottom!![1] - data.middleTop!![1])
        val faceHeightOnOutput = template.faceHeightRatio * finalH
        // Example: face points at y 300 and 500 give faceHeight 200; with faceHeightRatio 0.5 and
        // finalH 800 the face should be 400 tall, so faceScale is 2.
        val faceScale = faceHeightOnOutput / faceHeight

        // 5. Construct Warp Matrix
        val matrix = android.graphics.Matrix()

        // A. Move to center of output
        val shiftX = outCx - cx
        val shiftY = outCy - cy
        matrix.postTranslate(shiftX, shiftY)

        // B. Scale around output center
        matrix.postScale(faceScale, faceScale, outCx, outCy)

        // C. Re-position face: centered horizontally, head placed below the top margin
        val fcx = (data.middleTop[0] + data.middleBottom[0]) / 2f + shiftX
        val fcy = (data.middleTop[1] + data.middleBottom[1]) / 2f + shiftY

        val fcxInWarped = (fcx - outCx) * faceScale + outCx
        val fcyInWarped = (fcy - outCy) * faceScale + outCy

        val desiredFaceY = faceHeightOnOutput / 2 + template.headToTopRatio * finalH

        // Same example with a 1000x1200 source, 600x800 output and face x 500: the shift is (-200,
        // -200), and the face centre (300, 200) maps to (300, 0) after scaling. With
        // headToTopRatio 0.1, desiredFaceY is 280, so this translate is (0, 280).
        matrix.postTranslate(outCx - fcxInWarped, desiredFaceY - fcyInWarped)

        // Warp onto output-size bitmap
        try {
            val warpedBitmap = Bitmap.createBitmap(finalW, finalH, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(warpedBitmap)
            canvas.drawBitmap(baseBitmap, matrix, null)
            baseBitmap = warpedBitmap
        } catch (e: OutOfMemoryError) {
            // The new error's message records the requested width and height.
            throw OutOfMemoryError("width: $finalW, height: $finalH")
        }
    }

    val uri = viewModel.bitmapUtils.saveTempBitmapAsUri(baseBitmap, compressFormat = Bitmap.CompressFormat.PNG)

    if (uri == null) {
        viewModel.showUnknownErrorPopup(SaveImageErrorPopup)
        return
    }

    delay(150)

    viewModel.mutableErrorState.update {
        NorviTraRemovedImageData(uri)
    }
}

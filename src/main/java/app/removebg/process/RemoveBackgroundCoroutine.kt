/*
 * Turns the input image URI into a local file, shows it as a preview, uploads it for background
 * removal and routes the outcome to the view model. The resize dimension depends on whether
 * AppUtils.ensureSynced reports premium, and it is used only when a content URI is copied. The
 * preview is published in _state paired with false. On success with a usable box, the processed
 * image is saved as a PNG, exported, and the export result is put into _result. Once the request
 * finishes, _state is reset to null.
 */
package app.removebg.process

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.b_2

import app.async.AppUtils
import app.image.AppConfig
import app.ui.popup.UnknownErrorPopupContent
import app.upload.ButtonHelpers

import app.util.ResultUtils

import android.graphics.Rect

import gq.r0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import network.safeApiCall

import androidx.core.net.toFile

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

import java.io.File

class RemoveBackgroundCoroutine(
    private val inputUri: Uri,
    private val viewModel: RemoveBackgroundViewModel
) {
    suspend fun CoroutineScope.execute() {
        val removeBgConfig = AppConfig.getRemoveBgConfig()
        val isPremium = AppUtils.ensureSynced()
        // For example, a premium user gets removeBgConfig.premiumDimension as the size limit for
        // the temp copy, while other users get freeDimension.
        val dimension: Int =
            if (isPremium) removeBgConfig.premiumDimension
            else removeBgConfig.freeDimension

        // Content URIs cannot be used as file paths, so they are copied to a temp file at the
        // chosen dimension.
        val fileOrUri: File = if (inputUri.scheme == "content") {
            val tempUri = viewModel.bitmapUtils.copyUriToTempFile(inputUri, dimension)

            // If the copy fails, the generic error popup is shown and the method returns before
            // _state is touched, so no preview or reset happens.
            if (tempUri == null) {
                viewModel.showPopup(UnknownErrorPopupContent(null, null, 0x3C))
                return
            }
            tempUri.toFile()
        } else {
            val s = inputUri.toString()
            // When b_2.E accepts the string, it is used directly as a file path.
            if (b_2.E(s)) {
                File(s)
            } else {
                val bitmap = viewModel.bitmapUtils.loadImageSuspend(inputUri)
                // If the image cannot be loaded or saved, the raw URI string becomes the path.
                val savedPath = bitmap?.let { viewModel.bitmapUtils.saveTempBitmap(it) } ?: inputUri.toString()
                File(savedPath)
            }
        }

        val filePath = fileOrUri.path ?: ""
        val previewBitmap = viewModel.bitmapUtils.decodeBitmapFromPath(filePath)

        // This compare-and-set loop rereads and retries until no other writer has changed the
        // value in between; false marks the background as not yet removed.
        while (true) {
            val oldValue = viewModel._state.value
            if (viewModel._state.compareAndSet(
                    oldValue,
                    Pair(previewBitmap, false)
                )
            ) break
        }

        val requestBody = ButtonHelpers.createFilePart(fileOrUri, "input_image")

        val apiResult = safeApiCall {
            viewModel.apiService.removeBackground(requestBody)
        }

        when (apiResult) {
            is CustomResult.Success -> {
                val body = apiResult.data as RemoveBackgroundResponse
                // The box needs at least four values, read as left, top, right and bottom; with
                // fewer values it becomes null and the no-background popup is shown.
                val bounding = body.box?.takeIf { it.size >= 4 }?.let { Rect(it[0], it[1], it[2], it[3]) }

                // Width is right minus left, so for example a box of [10, 0, 12, 5] has width 2
                // and is treated as no background detected.
                if (bounding != null && bounding.width() > 2) {
                    val saveUri = Uri.fromFile(fileOrUri)
                    val outputImage = body.outputImage

                    // A null at any step (no output image, decode failure or save failure) leads
                    // to the generic error popup.
                    val saveResult: RemovedImageData? = if (outputImage != null) {
                        val bitmap = ResultUtils.decodeBitmap(outputImage)

                        val tempUri = bitmap?.let { viewModel.bitmapUtils.saveTempBitmapAsUri(
                            it,
                            compressFormat = Bitmap.CompressFormat.PNG
                        ) }

                        if (tempUri != null) {
                            withContext(r0.c) {
                                // The processed PNG, the box, the original file URI and body.obj
                                // are handed to exportImage, and its return value becomes
                                // saveResult.
                                viewModel.exportImage(
                                    tempUri,
                                    body.box,
                                    saveUri,
                                    body.obj
                                )
                            }
                        } else null
                    } else null

                    if (saveResult != null) {
                        var sent = false
                        while (!sent) {
                            val oldValue = viewModel._result.value
                            sent = viewModel._result.compareAndSet(oldValue, saveResult)
                        }
                    } else {
                        viewModel.showPopup(UnknownErrorPopupContent(null, null, 0x3C))
                    }
                } else {
                    viewModel.showPopup(NoBackgroundDetectedStrings.INSTANCE)
                }
            }
            is CustomResult.Error -> {
                // Report the error after a short pause
                withContext(r0.c) {
                    delay(1000)
                    viewModel.n(apiResult)
                }
            }
        }

        // Both the success and error branches reach this point, so the preview state is cleared
        // after every completed request.
        while (true) {
            val oldValue = viewModel._state.value
            if (viewModel._state.compareAndSet(oldValue, null)) return
        }
    }
}

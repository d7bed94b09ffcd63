package app.removebg.process

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.b_2

import app.async.AppUtils
import app.image.AppConfig
import app.ui.popup.UnknownErrorPopupContent
import app.res.attrs.ButtonHelpers

import common.ResultUtils

import geometry.PoolingContainerView

import gq.r0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import network.safeApiCall

import restyle.RestyleAction

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

import java.io.File

class RemoveBackgroundCoroutine(
    private val inputUri: Uri,
    private val viewModel: RemoveBackgroundViewModel
) {
    suspend fun CoroutineScope.execute() {
        val removeBgConfig = AppConfig.removeBgConfig()
        val isPremium = AppUtils.ensureSynced()
        val dimension: Int =
            if (isPremium) removeBgConfig.premiumDimension
            else removeBgConfig.freeDimension

        val fileOrUri: File = if (inputUri.scheme == "content") {
            val tempUri = viewModel.bitmapUtils.copyUriToTempFile(inputUri, dimension)

            if (tempUri == null) {
                viewModel.showPopup(UnknownErrorPopupContent())
                return
            }
            RestyleAction.fileFromUri(tempUri)
        } else {
            val s = inputUri.toString()
            if (b_2.E(s)) {
                File(s)
            } else {
                val bitmap = viewModel.bitmapUtils.loadImageSuspend(inputUri)
                val savedPath = bitmap?.let { viewModel.bitmapUtils.saveTempBitmap(it) } ?: inputUri.toString()
                File(savedPath)
            }
        }

        val filePath = fileOrUri.path ?: ""
        val previewBitmap = viewModel.bitmapUtils.decodeBitmapFromPath(filePath)

        while (true) {
            val oldValue = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(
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
                val bounding = body.box?.let(PoolingContainerView::toRect)

                if (bounding != null && bounding.width() > 2) {
                    val saveUri = Uri.fromFile(fileOrUri)
                    val outputImage = body.outputImage

                    val saveResult: RemovedImageData? = if (outputImage != null) {
                        val bitmap = ResultUtils.decodeBitmap(outputImage)

                        val tempUri = viewModel.exporter.context.saveTempBitmapAsUri(
                            bitmap,
                            format = Bitmap.CompressFormat.PNG
                        )

                        if (tempUri != null) {
                            withContext(r0.c) {
                                viewModel.exporter.exportImage(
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
                            val oldValue = viewModel.popupState.value
                            sent = viewModel.popupState.compareAndSet(oldValue, saveResult)
                        }
                    } else {
                        viewModel.showPopup(UnknownErrorPopupContent())
                    }
                } else {
                    viewModel.showPopup(BrushMode)
                }
            }
            is CustomResult.Error -> {
                // Report the error after a short pause
                withContext(r0.c) {
                    delay(1000)
                    viewModel.reportError(apiResult)
                }
            }
        }

        while (true) {
            val oldValue = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(oldValue, null)) return
        }
    }
}

/*
 * Runs one object-erase request. After a network check it builds the cropped source and the
 * composed mask on the IO dispatcher, takes the previous image and stored mask from the newest
 * undo entry, and sends them with the current selection to imageStore.runDetection. Success caches
 * the session id, optionally enhances the result, and applies the bitmap and response; an error
 * becomes a delayed UI state.
 */
package app.editor.flow

import android.graphics.Bitmap
import app.async.AppUtils
import app.async.BitmapUtils
import app.image.BitmapComposer
import app.image.EnhanceImageContinuation
import app.image.TrimAndScaleTask
import imageload.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import app.util.ResultUtils
import removeobject.RemoveObjectRemoveAction as EditBackgroundUiState

class EraseObjectCoroutine(
    private val viewModel: RemoveObjectViewModel,
    private val sourceBitmap: Bitmap?,
    private val originalBitmap: Bitmap?,
    private val selectedIds: List<String>,
    private val withSelectionText: Boolean,
    private val withBrushText: Boolean
) {
    suspend fun run() {
        // Without a network the request is never sent; the view model is told to switch to the
        // remove-action state after a delay.
        if (!AppUtils.isNetworkAvailable(
                viewModel.context
            )
        ) {
            viewModel.setUiStateDelayed(1600, EditBackgroundUiState)
            return
        }
        var src: Bitmap? = null
        // The source crop is built only when both a source bitmap and a current mask exist, sized
        // to the mask's width and height; otherwise it stays null.
        if (sourceBitmap != null) {
            val maskBmp = viewModel.maskBitmapFlow.value
            if (maskBmp != null) {
                src = withContext(Dispatchers.IO) {
                    (TrimAndScaleTask(
                        sourceBitmap, maskBmp.width, maskBmp.height
                    , null) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?).invoke(this)
                }
            }
        }
        var maskBmp: Bitmap? = null
        val mask = viewModel.maskBitmapFlow.value
        if (mask != null) {
            var result: Bitmap? = mask
            // With an original bitmap the mask is composed with it on the IO dispatcher; without
            // one the raw mask is sent as is.
            if (originalBitmap != null) {
                result = withContext(Dispatchers.IO) {
                        (BitmapComposer(
                            viewModel.imageStore, originalBitmap, mask
                        , null) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?).invoke(this)
                    }
            }
            maskBmp = result
        }
        val undoStack = viewModel.editHistory.undoStack
        val lastEntry = undoStack.lastOrNull()
        val undoEntry = lastEntry
        // With no original bitmap, the previous image is the newest undo entry's imageUrl, falling
        // back to the view model's current image URL when the stack is empty or the entry has
        // none.
        val prevImagePath =
            if (originalBitmap == null) (undoEntry?.imageUrl
                ?: viewModel.getCurrentImageUrl()) else ""

        val targetImagePath = if (originalBitmap == null) {
            // The entry's stored mask is reused only while it has not been cleared; otherwise no
            // history mask is sent.
            undoEntry?.takeIf { !it.maskCleared }?.mask
        } else {
            null
        }
        val state = viewModel.uiModelFlow.value
        val isVelvaVel = state.isProUser && state.isVelvaVelEnabled
        val sessionId = viewModel.cachedSessionId ?: ""
        val detectedObjects = state.detectedObjects ?: emptyList()
        val accumulatedIds = viewModel.accumulatedSelectedIds
        // Text and wire masks are sent only when the caller asked for them, they are not yet
        // removed, and they are non-empty.
        val textMask = state.textMask
            ?.takeIf { withSelectionText && !state.isTextRemoved && it.isNotEmpty() }
        val wireMask = state.wireMask
            ?.takeIf { withBrushText && !state.isWireRemoved && it.isNotEmpty() }
        val detectionResult = viewModel.imageStore.runDetection(
            isVelvaVel,
            sessionId,
            prevImagePath,
            maskBmp,
            targetImagePath,
            src,
            selectedIds,
            detectedObjects,
            accumulatedIds,
            textMask,
            wireMask
        )
        when (detectionResult) {
            is CustomResult.Success -> {
                val data = detectionResult.data
                var response = data.response
                val sessionId = response.sessionId
                // Only the first session id returned is kept; later responses never overwrite a
                // cached one.
                if (sessionId != null && viewModel.cachedSessionId == null) {
                    viewModel.cachedSessionId = sessionId
                }
                val enhanced = if (viewModel.isEnhanceEnabled) {
                    val mask = data.response.editedImage?.mask
                    var maskBitmap = if (mask != null) ResultUtils.decodeBitmap(mask) else null
                    // A stored history mask is cut out of the returned mask
                    if (!targetImagePath.isNullOrBlank() || maskBitmap == null) {
                        maskBitmap = if (maskBitmap != null) {
                            BitmapUtils.cutOutMask(
                                maskBitmap,
                                ResultUtils.decodeBase64Bitmap(targetImagePath!!)
                            )
                        } else {
                            null
                        }
                    }
                    withContext(Dispatchers.IO) {
                        EnhanceImageContinuation(
                            maskBitmap,
                            data.bitmap,
                            viewModel.resolutionLimiter,
                            viewModel.lastEnhancedBitmap
                        ).run()
                    }
                } else {
                    data.bitmap
                }
                viewModel.applyBitmap(enhanced)

                // When enhancement is on, the response's edited-image mask is replaced by the
                // encoded enhanced bitmap before it is passed on; a null enhanced bitmap leaves
                // that mask null.
                if (viewModel.isEnhanceEnabled) {
                    response = response.copy(
                        editedImage = response.editedImage?.copy(
                            mask = enhanced?.let { bitmap ->
                                WatermarkHelper.encodeBitmap(
                                    viewModel.context,
                                    bitmap
                                )
                            }
                        )
                    )
                }
                viewModel.applyEraseResponse(
                    response,
                    data.objects,
                    withSelectionText,
                    withBrushText
                )
                // A pending image request is re-run once for the current image URL, then the flag
                // is cleared.
                if (viewModel.isPending) {
                    ImageRequest.from(viewModel.getCurrentImageUrl()).execute()
                    viewModel.isPending = false
                }
            }
            is CustomResult.Error -> {
                viewModel.setUiStateDelayed(detectionResult.errorCode, EditBackgroundUiState)
            }
        }
    }
}

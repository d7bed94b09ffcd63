package enhance

import android.graphics.Bitmap
import android.net.Uri
import app.removebg.state.RemoveBgStates
import ixvelio.app.remove.network.model.CustomResult
import network.safeApiCall

/**
 * The enhance call for zoom option [index] (2 or 4; the factor sent is the view model's zoomOptions
 * value for it): uploads the temp image (ZoomFactorCoroutine, api/enhance/v2 or /pro), keeps the
 * upscaled image as the source that the faces are drawn on, lists the faces found (a face without
 * crops is locked), then draws the selected face option (processEnhance) as the enhanced image.
 * [refreshBefore] shows the original as the before image again first. Written from its callers
 * (startEnhance, EnhanceTask) and the view model's other steps (loadModels, processEnhance, cropFace).
 */
internal suspend fun runEnhance(viewModel: EnhanceImageViewModel, index: Int, refreshBefore: Boolean): Unit = viewModel.run {
    isProcessing = true
    actionChannel.send(RemoveBgStates.LOADING)
    if (refreshBefore) beforeImageState.emit(resultImagePath)
    val zoom = zoomOptions[index] ?: index
    val result = safeApiCall { ZoomFactorCoroutine(this, zoom, UploadProgress)() }
    val upscaled = (result as? CustomResult.Success)?.data?.outputImages?.firstOrNull()?.let { dependencies.loadImageSuspend(Uri.parse(it)) }
    if (upscaled == null) {
        isProcessing = false
        actionChannel.send(RemoveBgStates.ERROR)
        return@run
    }
    val answer = (result as CustomResult.Success).data
    sourceImagePath = dependencies.saveTempBitmap(upscaled, "_enhanced").orEmpty()
    zoomLevel = zoom
    faces = answer.additionalFaces.orEmpty()
    val original = dependencies.decodeBitmapFromPath(resultImagePath)
    facesState.emit(RewardedAdManager(answer.numOfModels ?: 0, faces.map { face ->
        val box = face.box.orEmpty()
        SelectableBitmap(face.faceId ?: 0, Bitmap.createBitmap(original, box[0], box[1], box[2], box[3]), !face.faces.isNullOrEmpty())
    }))
    actionChannel.send(RemoveBgStates.LOADED)
    if (faces.isEmpty()) actionChannel.send(RemoveBgStates.NO_FACES_DETECTED)
    processEnhance(this, faces.associate { (it.faceId ?: 0) to selectedFaceIndex })
    isProcessing = false
    actionChannel.send(RemoveBgStates.SUCCESS)
}

/** The enhance request's progress tag; nothing follows the upload's progress. */
private object UploadProgress : DefaultPreferencesLambda

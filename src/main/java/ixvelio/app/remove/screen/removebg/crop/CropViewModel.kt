package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * View model of the remove-background crop screen (CropImageFragment): the image and mask being
 * cropped and the crop state. Written from its callers (the Koin definitions, the crop fragment and
 * its coroutines), with the members whose use they agree on.
 */
class CropViewModel(
    val bitmapLoader: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
    val processor: BitmapProcessor,
) : EditorViewModel(bitmapLoader, planRepository, context, apiService) {

    /** The files of the image and of its mask, as the fragment hands them in. */
    var bitmapPath: String? = null
    var maskPath: String? = null

    /** The image the crop starts from (the edited image) and the mask cropped with it. */
    val resultPath: String? get() = bitmapPath
    val originalPath: String? get() = maskPath

    /** The image shown in the crop view. */
    val imageUri = MutableStateFlow<Uri?>(null)

    /** The crop screen's state: the ratios (free, original, the fixed ones), the cropped bitmaps and their files, the progress. */
    val state = MutableStateFlow(CropUiModel(ratios = listOf(RatioPreset.FREE, RatioPreset.ORIGINAL, CustomRatio(1, 1), CustomRatio(4, 5), CustomRatio(3, 4), CustomRatio(4, 3), CustomRatio(9, 16), CustomRatio(16, 9))))

    /** A message to show once; cleared by [clearError]. */
    val errorMessage = MutableStateFlow<String?>(null)

    fun clearError() {
        errorMessage.value = null
    }

    /** The outcome of the last crop ([Success] with the cropped image's file, or [Fail]); null before. */
    val cropState = MutableStateFlow<CropState?>(null)

    /** Crops the image (and its mask, when there is one) to [rect] as drawn, without rotating, and saves both. */
    suspend fun çropImageWithoutRotation(rect: Rect?) {
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val imagePath = requireNotNull(bitmapPath) { "no image to crop" }
                val bounds = requireNotNull(rect) { "no crop rectangle" }
                val croppedPath = requireNotNull(cropAndSave(imagePath, bounds, "crop")) { "cropped image not saved" }
                val croppedMaskPath = maskPath?.let { cropAndSave(it, bounds, "crop_mask") }
                state.update { it.copy(croppedBitmapPath = croppedPath, croppedMaskBitmapPath = croppedMaskPath, cropRect = bounds) }
                croppedPath
            }
        }
        cropState.value = result.fold({ Success(it) }, { Fail(it) })
    }

    private fun cropAndSave(path: String, rect: Rect, suffix: String): String? {
        val source = bitmapLoader.decodeBitmapFromPath(path)
        val bounds = Rect(rect)
        require(bounds.intersect(0, 0, source.width, source.height)) { "crop rectangle outside the image" }
        val cropped = Bitmap.createBitmap(source, bounds.left, bounds.top, bounds.width(), bounds.height())
        return bitmapLoader.saveTempBitmap(cropped, suffix, Bitmap.CompressFormat.PNG)
    }
}

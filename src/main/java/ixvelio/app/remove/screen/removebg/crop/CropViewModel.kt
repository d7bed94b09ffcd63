package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.net.Uri
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** The crop screen's state: the ratios, the cropped bitmaps and their files, the progress. */
    val state = MutableStateFlow(CropUiModel())

    /** A message to show once; cleared by [clearError]. */
    val errorMessage = MutableStateFlow<String?>(null)

    fun clearError() {
        errorMessage.value = null
    }
}

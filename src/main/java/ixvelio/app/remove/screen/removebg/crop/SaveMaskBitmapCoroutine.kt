package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import app.image.SavePngTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A suspend function to save the given mask bitmap using the provided CropViewModel's processor.
 *
 * @param viewModel The CropViewModel instance.
 * @param bitmap The mask bitmap to be saved.
 */
private suspend fun saveMaskBitmap(viewModel: CropViewModel, bitmap: Bitmap) =
    withContext(Dispatchers.IO) { SavePngTask(viewModel.processor, bitmap, "mask_bitmap") }

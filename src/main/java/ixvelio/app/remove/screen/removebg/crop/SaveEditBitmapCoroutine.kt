package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import app.image.SavePngTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the given edit bitmap using the provided CropViewModel's processor.
 *
 * @param viewModel The CropViewModel instance.
 * @param bitmap The bitmap to be saved.
 */
private suspend fun saveEditBitmap(viewModel: CropViewModel, bitmap: Bitmap) =
    withContext(Dispatchers.IO) { SavePngTask(viewModel.processor, bitmap, "edit_bitmap") }

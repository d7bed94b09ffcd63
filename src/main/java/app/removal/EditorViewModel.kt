/*
 * View model for background removal that keeps the editor's bitmaps and paths in uiState. On
 * creation it starts the background-removal request and a startup job. updateMasks swaps in new
 * input and mask bitmaps and recycles the ones they replace, and onCleared recycles the current
 * bitmaps and deletes the output file.
 */
package app.removal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import integrity.ApiService
import app.remove.viewmodel.EditorViewModel as BaseEditorViewModel
import app.remove.viewmodel.AppStartupJob
import app.image.BitmapProcessor as BitmapFileSaver
import app.image.BitmapUtils
import app.image.PlanRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditorViewModel(
    bitmapUtils: BitmapUtils,
    repository: PlanRepository,
    context: Context,
    apiService: ApiService,
    val bitmapFileSaver: BitmapFileSaver
) : BaseEditorViewModel(bitmapUtils,repository, context, apiService) {

    val uiState = MutableStateFlow(EditorUiState())

    init {
        // Starts removeBackgroundFlow as soon as the view model exists, without waiting for any
        // caller.
        viewModelScope.launch {
            removeBackgroundFlow()
        }
        viewModelScope.launch(block = AppStartupJob(this))
    }


    override fun onCleared(){
        val uiState = uiState.value
        uiState.inputBitmap?.recycle()
        uiState.outputBitmap?.recycle()
        val path = uiState.outputPath ?: ""
        File(path).apply { if (exists()) delete() }
    }

    fun updateMasks(
        bitmap: Bitmap,
        bitmapPath: String?,
        maskBitmap: Bitmap,
        maskPath: String?,
        cropRect: Rect?,
        keepAlpha: Boolean = false,
        keepAlphaOverride: Boolean = false
    ) {
        // The old bitmaps are read before the update and recycled only afterwards, so they are
        // freed only once uiState has moved on to the new bitmaps.
        val inputBitmap = uiState.value.inputBitmap
        val outputBitmap = uiState.value.outputBitmap

        uiState.update {
            it.copy(
                inputBitmap = bitmap,
                outputBitmap = maskBitmap,
                cropRect = cropRect,
                inputPath = bitmapPath,
                outputPath = maskPath,
                keepAlpha = keepAlpha,
                keepAlphaOverride = keepAlphaOverride
            )
        }
        inputBitmap?.recycle()
        outputBitmap?.recycle()
    }
}

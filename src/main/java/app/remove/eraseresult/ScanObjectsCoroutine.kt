/*
 * Loads the image for the given index, turns scanning on, then loads its detected objects, orders
 * them, attaches a cropped thumbnail to each and publishes them with the tooltip shown. Both loads
 * run on the IO dispatcher. If the object load returns null or no bitmap is in state, scanning is
 * switched off and the objects stay unchanged.
 */
package app.remove.eraseresult

import android.graphics.Bitmap
import android.graphics.RectF
import app.image.RequiredMaskComparator
import app.image.objectThumbnailBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun VelvaVelEditorViewModel.scanObjects(index: Int) {
    val repository = this.editorContext
    val state = this.uiState
    val bitmap: Bitmap? =
        withContext(Dispatchers.IO) {
            LoadDemoBitmapCoroutine(repository, index).load()
        }
    state.update { it.copy(bitmap = bitmap, isScanning = true) }
    // Scanning stays on for at least two seconds before the object load begins.
    delay(2000)
    val objects =
        withContext(Dispatchers.IO) {
            ScanObjectLoader(repository, index).load()
        } ?: run {
            state.update { it.copy(isScanning = false) }
            return
        }
    // The bitmap is read back from state, so it is the one stored above unless another update
    // replaced it meanwhile.
    val bitmap2 = state.value.bitmap ?: run {
        state.update { it.copy(isScanning = false) }
        return
    }
    val detectedObjects = objects.objects
    val requiredIds = objects.suggestObjectIds ?: emptyList()
    val requiredIdsSet = requiredIds.toSet()

    val objectsSorted =
        detectedObjects.sortedWith(DetectedObjectAreaComparator())
            .sortedWith(RequiredMaskComparator(requiredIdsSet, 1))

    for (obj in objectsSorted) {
        val box = obj.box
        // The box is read as left, top, right, bottom; fewer than four values throws.
        val rect = RectF(box[0], box[1], box[2], box[3])
        val mask = objectThumbnailBase64(bitmap2, rect)
        obj.maskImageBase64 = mask
    }

    state.update {
        it.copy(
            detectedObjects = objectsSorted,
            suggestedObjectIds = objects.suggestObjectIds ?: emptyList(),
            isScanning = false,
            showTooltip = true,
        )
    }
}

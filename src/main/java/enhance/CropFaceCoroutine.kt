/*
 * Crops the selected face out of the result image, saves it as a temporary JPEG and emits that
 * path as the before image. It then overlays the face bitmap chosen by selectedFaceIndex onto the
 * source image and emits the result as the enhanced image. selectableState is set true on entry
 * and reset to false in the finally block under NonCancellable, so the reset also runs on an early
 * return, an exception or cancellation.
 */
package enhance

import android.graphics.Bitmap
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun cropFace(viewModel: EnhanceImageViewModel, selectedFaceModel: EnhanceManager) {
    viewModel.selectableState.emit(true)
    try {
    // first throws NoSuchElementException when no face has this faceId; the finally block still
    // resets selectableState.
    val selectedFace = viewModel.faces.first { it.faceId == selectedFaceModel.faceId }
    val box = selectedFace.box.orEmpty().toList()
    val result = viewModel.dependencies.loadImageFromPath(viewModel.resultImagePath ?: "") ?: return
    val source = viewModel.dependencies.loadImageFromPath(viewModel.sourceImagePath ?: "") ?: return
    val faces = selectedFace.faces.orEmpty()
    val selectedFacePath =
        faces.getOrNull(viewModel.selectedFaceIndex) ?: ""
    val selectedFaceBitmap = viewModel.loadBitmap(selectedFacePath)
    // Converts between source and result coordinates; for example, source first 2000, result first
    // 1000 and zoomLevel 1 give a ratio of 2, so a box value of 400 becomes 200.
    val ratio =
        (source.first as Number).toFloat() / (result.first as Number).toInt() / viewModel.zoomLevel
    if (selectedFaceBitmap != null) {
        val w = selectedFaceBitmap.width
        val h = selectedFaceBitmap.height

        // Box coordinates scaled into the result image
        val scaledBox = box.map { x ->
            (x / ratio).toInt()
        }
        var resultFace = viewModel.resultImagePath ?: ""
        var processFaceBitmap = viewModel.dependencies.decodeBitmapFromPath(
            resultFace
        )
        // The four scaled box values are used as x, y, width and height of the crop, so the box
        // needs at least four entries.
        var newProcessFaceBitmap = Bitmap.createBitmap(
            processFaceBitmap,
            scaledBox[0],
            scaledBox[1],
            scaledBox[2],
            scaledBox[3],
            null,
            false
        )
        val beforePath =
            viewModel.dependencies.getTempDirectory() + "Temp_image" + System.currentTimeMillis()

        // The cropped face is saved as a temporary file and used as the before image
        viewModel.dependencies.saveBitmapToPath(
            newProcessFaceBitmap,
            beforePath,
            Bitmap.CompressFormat.JPEG

        )
        // Both bitmaps are recycled only after the crop has been saved, because saving still reads
        // the cropped bitmap.
        newProcessFaceBitmap.recycle()
        processFaceBitmap.recycle()
        viewModel.beforeImageState.emit(beforePath)

        val resultBitmap = viewModel.dependencies.overlayImageOnBitmap(
            viewModel.sourceImagePath ?: "",
            selectedFaceBitmap,
            ArrayList<Number>(selectedFace.box.orEmpty()),
            viewModel.zoomLevel,
            w,
            h
        )
        viewModel.enhancedImageState.emit(resultBitmap)
    }
    } finally {
        withContext(NonCancellable) { viewModel.selectableState.emit(false) }
    }
}

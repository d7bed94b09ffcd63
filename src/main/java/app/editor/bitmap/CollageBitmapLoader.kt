/*
 * Resets a collage cell's GPU image to its base bitmap, renders it with the current filters, then
 * stores the filtered result on the cell and shows it in the cell's image view.
 */
package app.editor.bitmap

import imagefilter.Adjustment

internal class CollageBitmapLoader(
    private val collageView: CollageFrameView,
    private val adjustment: Adjustment
) {

  fun load() {
    with(CollageFrameView.getGpuImageOf(collageView)) {
      saveTempBitmap(adjustment)
      val baseImage = collageView.baseBitmap?.second
      currentBitmap = baseImage
      gpuImageHelper.setImage(baseImage, false)
      requestRender()

      // The base bitmap must be set by now, or this throws; the filtered bitmap is stored under
      // the base bitmap's first value.
      val baseBitmap = collageView.baseBitmap!!
      val gpuImage = CollageFrameView.getGpuImageOf(collageView)
      val bitmap = gpuImage.getFilteredBitmap(gpuImage.currentBitmap, false)
      collageView.filteredBitmap = Pair(baseBitmap.first, bitmap)
      // If filtering returns null, the stored pair holds null and the image view keeps its old
      // bitmap.
      bitmap?.let {
        CollageFrameView.getImageViewOf(collageView).bitmap = collageView.filteredBitmap?.second
      }
    }
  }
}

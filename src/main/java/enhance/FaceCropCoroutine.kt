/*
 * Overlays the chosen face image onto the source image at that face's box and the current zoom
 * level, then emits the result as the enhanced image.
 */
package enhance

import enhance.EnhanceManager

class FaceCropCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val faceRequest: EnhanceManager
) {
    suspend operator fun invoke() {
        // selectableState is true while the work runs and is set back to false at the end.
        viewModel.selectableState.emit(true)
        // first throws if no face has the requested faceId, and the index lookup below throws if
        // selectedFaceIndex is outside the face list.
        val selectedFace = viewModel.faces.first { it.faceId == faceRequest.faceId }
        val faceImageUrl = selectedFace.faces.orEmpty()[viewModel.selectedFaceIndex]
        val faceImage = viewModel.loadBitmap(faceImageUrl)
        // If the bitmap fails to load, no result is emitted, but selectableState is still reset.
        faceImage?.let {
            val result = viewModel.dependencies.overlayImageOnBitmap(
                viewModel.sourceImagePath.orEmpty(),
                it,
                an.r_2.X0(selectedFace.box.orEmpty()),
                viewModel.zoomLevel,
                it.width,
                it.height
            )
            viewModel.enhancedImageState.emit(result)
        }
        viewModel.selectableState.emit(false)
    }
}

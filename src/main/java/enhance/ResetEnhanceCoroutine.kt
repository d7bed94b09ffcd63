package enhance

/**
 * Sets selectableState to true, shows resultImagePath as the before image, then reapplies zoom for
 * selectedFaceIndex.
 */
suspend fun resetEnhance(viewModel: EnhanceImageViewModel) {
    viewModel.apply {
        selectableState.emit(true)
        beforeImageState.emit(resultImagePath)
        updateFaceZoom(selectedFaceIndex)
    }
}

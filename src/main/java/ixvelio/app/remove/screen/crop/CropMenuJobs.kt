package ixvelio.app.remove.screen.crop

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A tap on the crop menu: rotate turns the photo a quarter further (clockwise), flip mirrors it,
 * a ratio becomes the selected item. The crop view follows the state (CropActivity). Written from
 * the menu's items (RotateCropRatio, FlipCropRatio, the ratios) and UiState.
 */
fun CropViewModel.onCropItemClick(item: CropItem) {
    @Suppress("UNCHECKED_CAST")
    val state = uiState as MutableStateFlow<UiState>
    val current = state.value
    state.value = when (item) {
        RotateCropRatio.ROTATE -> current.copy(degree = (current.degree + 90) % 360)
        FlipCropRatio.FLIP -> current.copy(isFlipped = !current.isFlipped)
        else -> current.copy(selectedItem = item)
    }
}

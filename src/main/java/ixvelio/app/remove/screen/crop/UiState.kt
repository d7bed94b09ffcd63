/*
 * Immutable crop screen state; only cropItems is required, and @JvmOverloads gives Java callers
 * constructors that fill in the remaining defaults.
 */
package ixvelio.app.remove.screen.crop

data class UiState @JvmOverloads constructor(
    val cropItems: List<CropItem>,
    val selectedItem: CropItem = OriginalCropRatio.ORIGINAL,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val degree: Int = 0,
    val isFlipped: Boolean = false,
)

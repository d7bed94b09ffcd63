/*
 * Whole-collage editor state as one immutable value, covering the template, ratio, border,
 * corners, background, collage-wide filter and adjustment, and per-frame transforms. The handlers
 * in this package change it only through editorState.update with copy.
 */
package app.collage

import app.editor.background.FilterState
import app.editor.bitmap.CollageItemData
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.minebex.bottommenu.layout.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

data class CollageUiState(
    val selectedTemplate: Template? = null,
    val selectedRatio: AspectRatio = AspectRatio.ASPECT_RATIO_SQUARE,
    val borderWidth: Float = 14f,
    val cornerRadius: Float = 0f,
    val background: LoadState = DefaultBackground,
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
    val transforms: List<CollageItemTransform> = emptyList(),
    val selectedCollageItem: CollageItemData? = null,
    val loadingTemplate: Boolean = false,
)

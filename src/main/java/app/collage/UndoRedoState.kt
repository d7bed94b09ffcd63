/*
 * Immutable data class recording the collage's settings and per-item transforms; filter and adjust
 * states may be null, and data-class equality compares all eight fields.
 */
package app.collage

import app.editor.background.FilterState
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.minebex.bottommenu.layout.AspectRatio2
import ixvelio.app.remove.melvovan.data.template.Template

data class UndoRedoState(
    val selectedRatio: AspectRatio2,
    val selectedTemplate: Template,
    val borderWidth: Float,
    val cornerRadius: Float,
    val background: LoadState,
    val filterState: FilterState?,
    val adjustState: AdjustState?,
    val transforms: List<CollageItemTransform>
)

package app.norvitra

import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

data class NorviTraEditorState(
    val background: ClothItem?,
    val clothItem: ClothItem?,
    val profileTransformInfo: NorviTraLayerTransformInfo,
    val clothTransformInfo: NorviTraLayerTransformInfo,
) {
    /** This state with [item] as its background (a sheet is rendered once per background). */
    fun withBackground(item: ClothItem?): NorviTraEditorState = copy(background = item)
}

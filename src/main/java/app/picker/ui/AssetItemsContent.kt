/*
 * Renders one cell of a paged asset grid from the item index and the composer's change flags: it
 * either skips the cell or looks the asset up in the paging list and emits an AssetItem.
 * Selection, multi-select mode and preview state are worked out on each call from the captured
 * lists and states. The three callbacks are passed through unchanged.
 */
package app.picker.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.media.SnapAsset
import app.removebg.state.ProcessingPickImage
import app.removebg.state.ProcessingState
import ixvelio.app.remove.screen.picker.data.SelectionType

class AssetItemsContent(
    val state: LazyPagingItems<SnapAsset>,
    val selectedAssets: List<SnapAsset>,
    val pickerState: UiState,
    val selectedAlbum: ProcessingState,
    val onItemClick: (SnapAsset) -> Unit,
    val onItemSelect: (SnapAsset) -> Unit,
    val onItemAction: (SnapAsset) -> Unit) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, realHash: Int, composer: Composer, i: Int) {
        var hazeEffectState = i
        // Only the index parameter is tracked for skipping
        if ((i and 0x30) == 0) hazeEffectState = (i or if (composer.changed(realHash)) 32 else 16)
        // Skips only when the masked bits equal exactly 144 (0x80 and 0x10 set, 0x01 clear) and
        // the composer is skipping. For example, i = 0x80 with an unchanged index gives 0x90, so
        // the cell is skipped.
        if ((hazeEffectState and 0x91) != 144 || !composer.skipping) {
            // Indexing the paging list gives null for an item that has not loaded yet, and then
            // this cell emits nothing.
            val imgData = state[realHash]
            if (imgData != null) {
                val isSelected = selectedAssets.contains(imgData)
                val allowMultiple = pickerState.config.selectionType is SelectionType.Multiple
                // Counts by id, not by equality, so an asset whose id appears twice in the list
                // yields 2.
                val selectionCount = selectedAssets.count { it.id == imgData.id }
                val pickImage = selectedAlbum as? ProcessingPickImage
                // This is false unless the selected album is a ProcessingPickImage whose uri
                // equals this asset's uri.
                val isPreviewing = pickImage?.let { it.uri == imgData.uri } ?: false
                AssetItem(
                    img = imgData,
                    isSelected = isSelected,
                    onPreviewClick = onItemClick,
                    modifier = null,
                    allowMultiple = allowMultiple,
                    selectionCount = selectionCount,
                    showSelectButton = true,
                    isPreviewing = isPreviewing,
                    onSelect = onItemSelect,
                    onAction = onItemAction,
                    composer = (composer),
                    realHash = (0b1_1000_0000_0000_0000_0000),
                    i = (0b1000),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

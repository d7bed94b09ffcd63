/*
 * Item content for a lazy list. For the SnapAsset at index, it derives whether multi-select is on,
 * whether and in which order the item is selected, and whether it is the image currently being
 * picked. It then passes these values with both callbacks to AssetItem.
 */
package app.picker.ui

import androidx.compose.runtime.Composer
import app.assets.AssetItem
import app.media.SnapAsset
import app.removebg.state.ProcessingPickImage
import app.removebg.state.ProcessingState
import ixvelio.app.remove.screen.picker.data.SelectionType

class PickerItemListContent(
    @JvmField val items: List<SnapAsset>,
    @JvmField val picker: UiState,
    @JvmField val selectedItems: List<SnapAsset>,
    @JvmField val selectionState: ProcessingState,
    @JvmField val onItemClick: (SnapAsset) -> Unit,
    @JvmField val onItemSelected: (SnapAsset) -> Unit
) : (e0.k_2, Int, Composer, Int) -> Unit {

    override fun invoke(scope: e0.k_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when scope is unchanged (2), index is unchanged (16), bit 0x80 is set and bit
        // 0x01 is clear. Otherwise index must lie within items, or the lookup throws.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceGroup(-257517174)
            val isMultipleSelect = picker.config.selectionType is SelectionType.Multiple

            val isSelected = selectedItems.contains(item)

            // Matching uses id, not equality: the first selected item gives 1, and an unselected
            // item gives -1 + 1 = 0.
            val orderNumber = selectedItems.indexOfFirst { it.id == item.id } + 1

            val selectionState = this.selectionState
            val isProcessing = selectionState is ProcessingPickImage &&
                    selectionState.uri == item.uri

            AssetItem(
                item,
                isSelected,
                onItemClick,
                null,
                isMultipleSelect,
                orderNumber,
                false,
                isProcessing,
                null,
                onItemSelected,
                composer,
                1572864,
                264
            )
            composer.endReplaceGroup()
        }
    }
}

/*
 * Supplies the body of a padded screen slot. It reads the album, UI and selected-asset states,
 * caches view-model method references and forwards everything to PickerContent with the given
 * padding applied. Only the padding argument is checked for change, because the other inputs are
 * captured fields.
 */
package app.picker.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.media.SnapAsset
import app.removebg.state.ProcessingState

class PickerContent2(
    val state: LazyPagingItems<SnapAsset>,
    val viewModel: AssetPickerViewModel,
    val onAssetClick: (SnapAsset) -> Unit,
    val onConfirm: () -> Unit,
    val onAlbumSelected: (ProcessingState) -> Unit,
    val onBack: () -> Unit,
    val onRemove: () -> Unit,
    val albumsState: androidx.compose.runtime.State<ProcessingState>,
    val pickerState: androidx.compose.runtime.State<UiState>,
    val assetsState: androidx.compose.runtime.State<List<SnapAsset>>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(it: PaddingValues, composer: Composer, realHash: Int) {
        var hazeEffectState = realHash
        var n = hazeEffectState
        if ((hazeEffectState and 0b0110) == 0) {
            n = n or
                    if (composer.changed(it)) 0b0100 else 0b0010
        }
        // Skips only when bits 0x10 and 0x02 are set, 0x01 is clear and the composer is skipping.
        // For example, realHash = 0x10 with unchanged padding gives 0x12 and skips, while changed
        // padding gives 0x14 and recomposes.
        if ((n and 0b10011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading these State values inside the composition ties this body to them, so a
            // change to any of them recomposes it.
            val albums = albumsState.value
            val uiState = pickerState.value
            val assets = assetsState.value
            // Function references are cached in the slot table until the view model instance changes
            composer.startReplaceableGroup(1138084319)
            val onAlbumSelect = composer.cache(composer.changedInstance(viewModel)) { viewModel::setSelectedAlbum }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1138092604)
            val onAssetUnselect = composer.cache(composer.changedInstance(viewModel)) { viewModel::unselectAsset }
            composer.endReplaceableGroup()
            val modifier = Modifier
                .padding(it)

            // The cached view-model references go to onAlbumSelected and onAssetSelect. The
            // captured onAlbumSelected callback is wired to onNavigateToImages instead.
            PickerContent(
                albums = albums,
                pickerState = uiState,
                assets = assets,
                state = state,
                onAlbumSelected = onAlbumSelect,
                onAssetClick = onAssetClick,
                onConfirm = onConfirm,
                onNavigateToImages = onAlbumSelected,
                onBack = onBack,
                onAssetSelect = onAssetUnselect,
                onRemove = onRemove,
                modifier = modifier,
                composer = (composer),
                realHash = (0b1_0000_0000_0000),
                i = (0b0),
            )
        }
    }
}

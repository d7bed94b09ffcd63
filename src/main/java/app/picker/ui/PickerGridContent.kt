/*
 * Fills the picker's lazy grid, with call order setting display order: demo header and demo items,
 * album tab and camera tile, the paged assets, a permission request tile, then a selection footer.
 * Each section except the paged assets is added only when its condition holds. So with no demo
 * items, no albums, granted permission and no selection, the grid holds just the paged assets.
 */
package app.picker.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.f1_2
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.onboarding.OnboardingContent
import fc.jzOL.mHIXrvEQZyq
import viewbinding.ViewFinder
import app.remove.callbacks.ListGetLambda
import app.removebg.state.ProcessingState
import ixvelio.app.remove.screen.picker.PermissionDenied
import ixvelio.app.remove.screen.picker.PermissionRequester
import ixvelio.app.remove.screen.picker.PermissionState
import ixvelio.app.remove.screen.picker.data.SelectionType
import app.remove.dispatch.ScreenLambda

class PickerGridContent(
    private val state: UiState,
    private val gridState: LazyPagingItems<*>,
    private val sections: List<Any?>,
    private val scope: ProcessingState,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongClick: (Any?) -> Unit,
    private val onAlbumClick: (Any?) -> Unit,
    private val onCameraClick: () -> Unit,
    private val onSelectionClick: (Any?) -> Unit,
    private val permissionState: State<PermissionState>,
    private val onPermissionRequest: PermissionRequester
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The demo header and its items appear together, only when demoItems is non-empty.
        if (!state.demoItems.isEmpty()) {
            lazyGridScope.item("DemoHeader", ViewFinder(15), content = PickerComposableSingletons.demoHeader)
            val demoItems = state.demoItems
            lazyGridScope.items(
                demoItems.size,
                f1_2(22, ViewFinder(16), demoItems),
                null,
                ListGetLambda(demoItems, 3),
                composableLambdaInstance(699646206, true, PickerItemListContent(demoItems, state, sections, scope, onItemClick, onItemLongClick))
            )
        }
        if (!state.albums.isEmpty()) {
            lazyGridScope.item("AlbumTab", ViewFinder(17), content = composableLambdaInstance(384371326, true, ScreenLambda(4, state, onAlbumClick)))
            // The camera tile depends on the album tab: with no albums it is skipped even when
            // showCamera is set.
            if (state.config.showCamera) {
                lazyGridScope.item("CameraItem", content = composableLambdaInstance(-1072581479, true, OnboardingContent(onCameraClick, 2)))
            }
        }
        // Always added; its count comes from the paging items and is zero until a page has loaded.
        lazyGridScope.items(
            gridState.itemCount,
            null,
            null,
            e0.o_2.f,
            composableLambdaInstance(-328903661, true, AssetItemsContent(gridState, sections, state, scope, onItemClick, onSelectionClick, onItemLongClick))
        )
        if (permissionState.value == PermissionDenied) {
            lazyGridScope.item("RequestPermissionItem", ViewFinder(18), content = composableLambdaInstance(-1680708737, true, OnboardingContent(onPermissionRequest, 3)))
        }
        // The footer needs both a non-empty sections list and the Multiple selection type; a
        // single-selection picker never shows it.
        if (!sections.isEmpty() && state.config.selectionType is SelectionType.Multiple) {
            lazyGridScope.item(mHIXrvEQZyq.scQvgO, ViewFinder(13), content = PickerComposableSingletons.selectionFooter)
        }
    }
}

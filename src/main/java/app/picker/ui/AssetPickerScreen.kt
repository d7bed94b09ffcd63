package app.picker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.imageLoader
import app.media.SnapAsset
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

/**
 * The asset picker's content (AssetPickerActivity): the view model's pages of assets as a grid of
 * thumbnails; a tap hands the asset to the activity. A multiple selection marks each picked cell
 * with its count and has the create button below (CreateButtonContent's label), enabled from the config's minimum; its tap goes to the
 * activity's onCreateClick. Written from its caller.
 */
@Composable
fun AssetPickerScreen(activity: AssetPickerActivity) {
    val assets = activity.viewModel.itemsFlow.collectAsLazyPagingItems()
    val selected by activity.viewModel.selectionState.collectAsState()
    val selectionType = activity.viewModel.style.selectionType
    Column(Modifier.fillMaxSize().safeDrawingPadding()) {
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            items(count = assets.itemCount) { index ->
                val asset = assets[index] ?: return@items
                // how often the multiple selection holds this asset (AssetItemsContent's selectionCount), marked on its cell
                val selectionCount = selected.count { (it as? SnapAsset)?.id == asset.id }
                Box(Modifier.padding(1.dp).aspectRatio(1f)) {
                    AsyncImage(
                        model = asset.uri,
                        contentDescription = asset.name,
                        imageLoader = activity.imageLoader,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize().clickable { activity.onAssetSelected(asset) },
                    )
                    if (selectionCount > 0) {
                        Text(
                            "$selectionCount",
                            Modifier.align(Alignment.TopEnd).padding(4.dp)
                                .background(MaterialTheme.colorScheme.primary, CircleShape).padding(horizontal = 7.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
            }
        }
        if (selectionType is SelectionType.Multiple) {
            val create = stringResource(R.string.common_create)
            Button(
                onClick = { activity.onCreateClick() },
                enabled = selected.size >= selectionType.min,
                modifier = Modifier.fillMaxWidth().padding(12.dp),
            ) {
                Text(if (selected.isNotEmpty()) "$create (${selected.size})" else create)
            }
        }
    }
}

package app.picker.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.imageLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

/**
 * The asset picker's content (AssetPickerActivity): the view model's pages of assets as a grid of
 * thumbnails; a tap hands the asset to the activity. A multiple selection has the create button
 * below (CreateButtonContent's label), enabled from the config's minimum; its tap goes to the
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
                AsyncImage(
                    model = asset.uri,
                    contentDescription = asset.name,
                    imageLoader = activity.imageLoader,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.padding(1.dp).aspectRatio(1f).clickable { activity.onAssetSelected(asset) },
                )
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

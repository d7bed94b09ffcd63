package app.picker.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.imageLoader
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

/**
 * The asset picker's content (AssetPickerActivity): the view model's pages of assets as a grid of
 * thumbnails; a tap hands the asset to the activity. Written from its caller.
 */
@Composable
fun AssetPickerScreen(activity: AssetPickerActivity) {
    val assets = activity.viewModel.itemsFlow.collectAsLazyPagingItems()
    LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize().safeDrawingPadding()) {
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
}

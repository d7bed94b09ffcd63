/*
 * Renders the asset picker. The view model's paged assets appear in a three-column grid of square,
 * cropped thumbnails, and each tap is passed to activity.onAssetSelected. The current selection
 * from selectionState marks each cell with how many times that asset appears. When the style's
 * selection type is Multiple, a bar below the grid shows the min–max guide, a create button that
 * is enabled only while the selection size is within that range, and a strip of picked thumbnails
 * whose close icons pass their index to removeSelectedAsset. For any other selection type only the
 * grid is drawn.
 */
package app.picker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
 * with its count and has the selection bar below (MultipleSelectionGuide): the picks, each with a
 * remove control (the view model's removeSelectedAsset), and the create button (CreateButtonContent's
 * label), enabled from the config's minimum; its tap goes to the activity's onCreateClick. Written from its caller.
 */
@Composable
fun AssetPickerScreen(activity: AssetPickerActivity) {
    // Collecting the paging flow here lets the grid's item reads drive page loads; reading
    // assets[index] below is what requests further pages.
    val assets = activity.viewModel.itemsFlow.collectAsLazyPagingItems()
    // Any change to the selection recomposes both the cell badges and the selection bar.
    val selected by activity.viewModel.selectionState.collectAsState()
    val selectionType = activity.viewModel.style.selectionType
    Column(Modifier.fillMaxSize().safeDrawingPadding()) {
        // weight(1f) gives the grid whatever height is left after the selection bar, so the bar
        // stays visible below it.
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            // A null item, such as a placeholder that has not loaded yet, returns early and leaves
            // its cell empty.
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
                    // Cells whose asset is not in the selection get no badge; an asset picked
                    // twice shows 2 in the circle at the top end.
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
        // Nulls are dropped from the selection before the bar gets it, and the create tap is
        // passed in as the bar's onDismiss.
        if (selectionType is SelectionType.Multiple) {
            MultipleSelectionGuide(selectionType, selected.filterNotNull(), { activity.onCreateClick() }, activity.viewModel::removeSelectedAsset)
        }
    }
}

/**
 * onDismiss runs on the create button's tap and onSelect receives the index of the pick to remove;
 * the bar only shows these and keeps no selection state of its own.
 */
@Composable
fun MultipleSelectionGuide(
    selectionType: SelectionType.Multiple,
    items: List<Any>,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.background(Color.White)) {
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The guide string is formatted with the selection type's min and max as its two
            // arguments.
            Text(
                text = stringResource(
                    R.string.multiple_image_picker_guide,
                    selectionType.min,
                    selectionType.max
                ),
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(modifier = Modifier.width(8.dp))
            val size = items.size
            val create = stringResource(R.string.common_create)
            // For example, with min 2 and max 5, one pick leaves the button disabled, three picks
            // enable it, and six disable it again.
            Button(
                onClick = onDismiss,
                enabled = selectionType.min <= size && size <= selectionType.max,
            ) {
                // With three picks the label reads "<create> (3)"; with none it is the bare create
                // string.
                Text(if (items.isNotEmpty()) "$create (${items.size})" else create)
            }
        }
        LazyRow(contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)) {
            selectedAssetItems(selectionType, items, onSelect)
        }
    }
}

/** The selection bar's picks in the order picked, each with a remove control that hands its index to [onSelect]. */
fun LazyListScope.selectedAssetItems(selectionType: SelectionType.Multiple, items: List<Any>, onSelect: (Int) -> Unit) {
    itemsIndexed(items) { index, item ->
        Box(Modifier.padding(4.dp).size(64.dp)) {
            // The cast requires each item to be a SnapAsset; any other type throws
            // ClassCastException while the strip is being composed.
            AsyncImage(
                model = (item as SnapAsset).uri,
                contentDescription = null,
                imageLoader = LocalContext.current.imageLoader,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            // clickable comes before padding and size, so the tap area is the 20dp icon plus its
            // 2dp padding ring, 24dp in all.
            Icon(
                Icons.Default.Close,
                stringResource(R.string.image_picker_remove_selected),
                Modifier.align(Alignment.TopEnd).background(Color.White, CircleShape).clickable { onSelect(index) }.padding(2.dp).size(20.dp),
            )
        }
    }
}

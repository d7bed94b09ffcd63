/*
 * Composables for a picker screen that shows albums of assets in a grid, lets the user select
 * assets, and asks for wider permission when access is denied. PickerScreen collects the view
 * model's album state, selected assets and image-processing state, then passes them as plain
 * values into PickerContent. Clicks travel back up as callbacks: album selection and removing a
 * selected item go to view model methods, and the rest go to the caller's lambdas. PickerContent
 * reads its permission state from LocalPickerPermissionController, so a controller must be
 * provided higher in the composition.
 */
package app.picker.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlinx.coroutines.flow.asStateFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.LocalPickerPermissionController
import ixvelio.app.remove.screen.picker.PickerScreenPermission
import app.model.Album
import app.fragments.NavHostState
import app.removebg.state.ProcessingState
import app.picker.ui.AssetPickerViewModel
import app.theme.AppColors
import app.components.PrimaryButton
import app.config.LocalBottomContentConfig
import app.bottomcontent.BottomContent

/**
 * Draws one text tab per album with the indicator and divider emptied. The click callback receives
 * the tab's position in list, not the Album itself.
 */
@Composable
fun SelectedCountTab(
    album: Album,
    list: List<Album>,
    onTabClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth().height(46.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        // indexOf returns -1 when album is not in list, and also when list is empty. The value is
        // clamped to 0 so the tab row always gets a non-negative index. For example, a missing
        // album gives index 0, yet no Tab is marked selected, because selection is decided by
        // equality below.
        ScrollableTabRow(
            selectedTabIndex = max(list.indexOf(album), 0),
            edgePadding = 4.dp,
            indicator = {},
            divider = {},
        ) {
            list.forEachIndexed { index, item ->
                Tab(
                    selected = item == album,
                    onClick = { onTabClick(index) },
                    text = { Text(text = item.name) },
                )
            }
        }
    }
}

/**
 * Holds the state: it turns the view model's flows into Compose state and hands everything else to
 * PickerContent, which holds none.
 */
@Composable
fun PickerScreen(
    viewModel: AssetPickerViewModel,
    assets: NavHostState,
    onExit: () -> Unit,
    onCameraClick: () -> Unit,
    onExpandClick: (Int) -> Unit,
    onAssetClick: (Int) -> Unit,
    onUpdatePermissionClick: () -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each new value from these three flows recomposes the screen with fresh values for
    // PickerContent.
    val uiState by viewModel.albumState.collectAsState()
    val selectedAssets by viewModel.selectedAssets.asStateFlow().collectAsState()
    val state by viewModel.imagePicker.stateFlow().collectAsState()
    // The Scaffold's inner padding is applied to the content so that the grid starts below the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = { PickerTopBar(uiState = uiState, onExit = onExit) },
    ) { padding ->
        PickerContent(
            pickupImageState = state,
            uiState = uiState,
            selectedAssets = selectedAssets,
            assets = assets,
            onAlbumTabClick = viewModel::selectAlbum,
            onAssetClick = onAssetClick,
            onCameraClick = onCameraClick,
            onExpandClick = onExpandClick,
            onUpdatePermissionClick = onUpdatePermissionClick,
            onRemoveSelectedItemClick = viewModel::removeSelectedAsset,
            onCreateClick = onCreateClick,
            modifier = Modifier.padding(padding),
        )
    }
}

/**
 * Holds no state. Every value arrives as a parameter, and every user action is reported through a
 * callback.
 */
@Composable
fun PickerContent(
    pickupImageState: ProcessingState,
    uiState: UiState,
    selectedAssets: List<Any>,
    assets: NavHostState,
    onAlbumTabClick: (Int) -> Unit,
    onAssetClick: (Int) -> Unit,
    onCameraClick: () -> Unit,
    onExpandClick: (Int) -> Unit,
    onUpdatePermissionClick: () -> Unit,
    onRemoveSelectedItemClick: (Int) -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        val permissionController = LocalPickerPermissionController.current
        // Grid items are also given this permission state and controller, so they can adapt to the
        // current access level.
        val permissionState by permissionController.permissionState.asStateFlow().collectAsState()

        // The banner appears only for Denied. Any other permission state leaves the layout without
        // it.
        if (permissionState == PickerScreenPermission.Denied) {
            UpdatePermissionPrompt(
                onUpdate = onUpdatePermissionClick
            )
        }

        // weight(1f) gives the grid all height left over after the banner and the optional bottom
        // content. The selection bar is drawn inside this Box, so it overlays the bottom of the
        // grid instead of pushing it up.
        Box(modifier = Modifier.fillMaxSize().weight(1f)) {
            // The grid uses three fixed columns with 2dp gaps in both directions, so the cell
            // width depends only on the screen width.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                pickerGridItems(
                    uiState = uiState,
                    assets = assets,
                    selectedAssets = selectedAssets,
                    pickupImageState = pickupImageState,
                    onAssetClick = onAssetClick,
                    onRemoveSelectedItemClick = onRemoveSelectedItemClick,
                    onAlbumTabClick = onAlbumTabClick,
                    onCameraClick = onCameraClick,
                    onExpandClick = onExpandClick,
                    permissionState = permissionState,
                    permissionController = permissionController,
                )
            }
            val selectionType = uiState.pickerConfig.selectionType
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The selection bar slides up from the bottom only in multiple-selection mode.
                AnimatedVisibility(
                    visible = selectedAssets.isNotEmpty() && selectionType is SelectionType.Multiple,
                    enter = slideInVertically(animationSpec = tween(300), initialOffsetY = { it }),
                    exit = slideOutVertically(animationSpec = tween(300), targetOffsetY = { it }),
                ) {
                    // The type is checked again here because the visibility condition does not
                    // smart-cast inside this lambda. The check lets MultipleSelectionGuide receive
                    // a SelectionType.Multiple.
                    if (selectionType is SelectionType.Multiple) {
                        MultipleSelectionGuide(
                            selectionType,
                            selectedAssets,
                            onCreateClick,
                            onRemoveSelectedItemClick,
                        )
                    }
                }
            }
        }

        // When the config is enabled, the bottom content sits below the grid Box and takes height
        // from the weighted area.
        if (LocalBottomContentConfig.current.isEnabled()) {
            BottomContent()
        }
    }
}


/**
 * Centered message with a button underneath. The message and the button label use the same string
 * resource, and tapping the button only calls onOpenSettings.
 */
@Composable
fun PermissionSettingsPrompt(
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.popup_open_setting_message_allow_permission),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = AppColors.TextPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(onClick = onOpenSettings) {
            Text(stringResource(id = R.string.popup_open_setting_message_allow_permission))
        }
    }
}


@Composable
fun UpdatePermissionPrompt(
    onUpdate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is clickable, and the click is added before padding, so the padded area also
    // responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Primary)
            .clickable { onUpdate() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_info),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = buildAnnotatedString {
                val prompt = stringResource(R.string.image_picker_prompt_update_permission)
                val highlight = stringResource(R.string.image_picker_prompt_update_permission_highlight)
                // indexOf finds only the first occurrence, so only that one is styled. For
                // example, a highlight five characters long found at index 7 gives start 7 and end
                // 12, and the style covers characters 7 through 11.
                val start = prompt.indexOf(highlight)
                // end is computed even when start is -1, but it is then never used, because the
                // style is added only for a found highlight.
                val end = highlight.length + start
                append(prompt)
                // Emphasize the highlighted part only when it occurs in the prompt.
                if (start != -1) {
                    addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                        ),
                        start,
                        end,
                    )
                }
            },
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

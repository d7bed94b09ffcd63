/*
 * Waits 500 ms, then shows the photo selection guide sheet with the selected album's label. It
 * reads uiState after the delay and shows nothing when the album or its label is null.
 */
package app.picker.ui

import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class PickerDialogLauncher(
    private val activity: AssetPickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        val selectedAlbum = activity.viewModel().uiState.value.selectedAlbum
        if (selectedAlbum != null) {
            val label = selectedAlbum.label
            if (label != null) {
                PhotoSelectionGuideSheet.show(activity.supportFragmentManager, label)
            }
        }
    }
}

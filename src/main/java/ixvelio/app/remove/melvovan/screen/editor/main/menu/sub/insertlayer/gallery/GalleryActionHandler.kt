/*
 * Handles one of three fragment events chosen by kind: a permission result, an image picker UI
 * state, or a click that opens system settings. Each branch casts the argument to the type it
 * expects.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.picker.ImagePickerUiModel

class GalleryActionHandler(
    private val owner: GalleryFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Permission result
            0 -> {
                val isGranted = (p1 as Boolean)
                // A denied permission leaves the UI and albums untouched.
                if (isGranted) {
                    (owner.binding.secondary as View).isVisible = false
                    owner.viewModel.loadAlbums()
                }
            }

            // Picker state update
            1 -> {
                val viewState = (p1 as ImagePickerUiModel)
                owner.categoryController.albums = viewState.allAlbums
                val selectedAlbum = viewState.selectedAlbum
                // A null selection clears the highlighted chip and leaves any running album job as
                // it is.
                owner.categoryController.selectedItem = selectedAlbum
                if (selectedAlbum != null) {
                    // Only one album stream is meant to be collected at a time, so the previous
                    // job is cancelled before a new one starts and its pages stop being submitted.
                    if (owner.loadAlbumJob?.isActive == true) {
                        owner.loadAlbumJob?.cancel()
                    }
                    owner.loadAlbumJob = owner.lifecycleScope.launch {
                        CollectAlbumPagingCoroutine(owner, selectedAlbum).run()
                    }
                }
            }

            // Open the app's system settings
            else -> {
                p1 as View

                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes the settings screen open on this app's own details page.
                val packageUri = Uri.fromParts("package", owner.requireActivity().packageName, null)
                intent.data = packageUri

                owner.startActivity(intent)
            }

        }
    }
}

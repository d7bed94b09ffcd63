/*
 * Loads the image for an optional cloth item into viewModel.clothOverlayBitmap.
 */
package app.norvitra

import android.net.Uri

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.norvitra.data.ClothItem

class LoadClothOverlayBitmap(
    private val viewModel: NorviTraViewModel, private val item: ClothItem?
) {
    suspend operator fun invoke() {
        viewModel.clothOverlayBitmap.update {
            // A null item sets the overlay to null, and a null path passes a null Uri.
            if (item != null) viewModel.bitmapUtils.loadImageSuspend(item.path?.let { Uri.parse(it) })
            else null
        }
    }
}

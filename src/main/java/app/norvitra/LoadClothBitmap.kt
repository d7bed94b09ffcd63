/*
 * Loads the image at the cloth item's path and stores it in viewModel.clothBitmap.
 */
package app.norvitra

import android.net.Uri

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.norvitra.data.ClothItem

class LoadClothBitmap(
    private val viewModel: NorviTraViewModel, private val item: ClothItem
) {
    suspend operator fun invoke() {
        viewModel.clothBitmap.update {
            // A null path becomes a null Uri argument.
            viewModel.bitmapUtils.loadImageSuspend(item.path?.let { Uri.parse(it) })
        }
    }
}

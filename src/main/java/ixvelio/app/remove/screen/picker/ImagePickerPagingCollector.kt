package ixvelio.app.remove.screen.picker

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

class ImagePickerPagingCollector(
    private val activity: ImagePickerActivity
) : suspend (CoroutineScope) -> Unit {

    // Submits empty paging data to the image picker
    override suspend fun invoke(scope: CoroutineScope) {
        // Leaves the picker showing no photos until new paging data is submitted.
        activity.imagePickerController.submitData(PagingData.empty())
    }
}

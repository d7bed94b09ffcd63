/*
 * Submits empty PagingData to the activity's image picker controller from a coroutine, leaving the
 * picker with no pages.
 */
package ixvelio.app.remove.screen.picker

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

internal class SimpleImagePickerPagingCoroutine(
    private val activity: SimpleImagePickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.imagePickerController.submitData(PagingData.empty())
    }
}

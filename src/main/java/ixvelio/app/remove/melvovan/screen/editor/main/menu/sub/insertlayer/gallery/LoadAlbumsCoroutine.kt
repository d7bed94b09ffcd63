/*
 * Clears the gallery grid by submitting empty PagingData to the fragment's image picker
 * controller.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.paging.PagingData

class LoadAlbumsCoroutine(
    private val owner: GalleryFragment,
) {

    suspend fun run() {
        val controller = owner.imagePickerController

        controller.submitData(PagingData.empty())
    }
}

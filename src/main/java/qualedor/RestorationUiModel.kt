/*
 * Immutable UI state of the restoration flow: edited bitmap, server ids, progress, error and save
 * flags, video locations and the selected tab.
 */
package qualedor

import app.ui.popup.ProgressLoading
import ixvelio.app.remove.data.SaveImageResult

data class RestorationUiModel(
    val editBitmapFilePath: String? = null,
    val imageId: String? = null,
    val outputImageId: String? = null,
    val outputFilePath: String? = null,
    val progressLoading: ProgressLoading? = null,
    val hasError: Boolean = false,
    val saveImageResult: SaveImageResult? = null,
    val showImageSavedMessage: Boolean = false,
    val showVideoSavedMessage: Boolean = false,
    private val videoUrl: String? = null,
    val videoGalleryPath: String? = null,
    val videoInternalStoragePath: String? = null,
    val tab: RestorationTab = RestorationTab.IMAGE
) {
    /**
     * Order of preference is a non-empty gallery path, then a non-empty internal path, then the
     * URL, then an empty string. For example, a null gallery path with internal path "/v.mp4"
     * returns "/v.mp4".
     */
    fun getVideoPath(): String {
        return if (videoGalleryPath?.isNotEmpty() == true) {
            videoGalleryPath
        } else if (videoInternalStoragePath?.isNotEmpty() == true) {
            videoInternalStoragePath
        } else {
            videoUrl.orEmpty()
        }
    }

    fun getVideoUrl(): String? = videoUrl
}

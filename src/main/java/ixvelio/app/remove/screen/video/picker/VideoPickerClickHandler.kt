/*
 * Sends view clicks to the activity by action code. Code 0 flips the album list's visibility, code
 * 1 hides it, code 2 goes back, and any other code opens the update-permission bottom sheet.
 */
package ixvelio.app.remove.screen.video.picker

import android.view.View
import app.callbacks.DispatchingCallback

internal class VideoPickerClickHandler(
    private val activity: VideoPickerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                // A visible list is hidden. An invisible or gone list is shown.
                activity.toggleAlbums(!(activity.binding.layoutAlbum.visibility == View.VISIBLE))
            }
            1 -> {
                activity.toggleAlbums(false)
            }
            2 -> {
                activity.onBackPressed()
            }
            else -> {
                val fm = activity.supportFragmentManager
                // The listener is registered before the sheet is shown and is tied to the
                // activity's lifecycle. An "update_permission" result therefore reaches
                // VideoPickerCallback code 0.
                fm.setFragmentResultListener(
                    "update_permission",
                    activity,
                    DispatchingCallback(VideoPickerCallback(activity, 0), 14)
                )
                UpdatePermissionBottomSheet().show(fm, null)
            }
        }
    }

}

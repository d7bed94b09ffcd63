/*
 * Routes clicks on the picker screen by index: update-permission sheet, album list toggle or hide,
 * or back.
 */
package ixvelio.app.remove.screen.picker

import android.view.View
import listener.ResultListenerAdapter

/**
 * Index 0: opens the update-permission sheet, 1: toggles the album list,
 * 2: hides the album list, other: goes back.
 */
class ImagePickerClickListener(
    private val activity: ImagePickerActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        val index = index
        if (index == 0) {
            val fragmentManager = activity.supportFragmentManager
            val requestKey = "update_permission"
            val handler = ImagePickerActionHandler(activity, 1)
            // The listener is registered before the sheet is shown and tied to the activity's
            // lifecycle; ResultListenerAdapter passes the sheet's result to an index-1 action
            // handler.
            fragmentManager.setFragmentResultListener(
                requestKey,
                activity,
                ResultListenerAdapter(2, handler)
            )
            UpdatePermissionSheet().show(fragmentManager, null)
        } else if (index == 1) {
            // Toggles the list: a visible list is hidden, and a gone or invisible one is shown.
            activity.setAlbumVisible(activity.binding!!.layoutAlbum.visibility != View.VISIBLE)
        } else if (index == 2) {
            activity.setAlbumVisible(false)
        } else activity.onBackPressed()
    }
}

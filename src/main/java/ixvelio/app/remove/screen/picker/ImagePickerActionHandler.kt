/*
 * Handles the picker's paging states, update-permission choices and permission results, choosing
 * the branch from the index fixed at construction. The index-1 branch builds an index-2 handler
 * for its permission request, so that request's result also refreshes the limited-access banner.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.update

/**
 * Index 0: paging load states, 1: update-permission option, 2: permission result that also
 * refreshes the banner, 3: marks the permission prompt as shown, other: permission result.
 */
class ImagePickerActionHandler(
    private val activity: ImagePickerActivity,
    private val index: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val index = index
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        val checked = value as Boolean
                        // A granted result (true) reloads the albums; false leaves the current
                        // albums untouched.
                        if (checked) activity.getViewModel().loadAlbums()
                    } else {
                        value as Boolean
                        // The cast only checks the type; any Boolean marks the prompt as shown.
                        activity.getViewModel().permissionPrompted.update { true }
                    }
                } else {
                    val checked = value as Boolean
                    val layout = activity.binding!!.layoutUpdatePermission
                    // The banner is shown only while access is limited to user-selected media,
                    // whatever the result value.
                    layout.visibility =
                        if (!activity.permissionManager.hasLimitedAccess()) View.GONE else View.VISIBLE
                    if (checked) activity.getViewModel().loadAlbums()
                }
            } else {
                val activity = activity
                val selection = value as MineBexViewModel
                when (selection) {
                    // allowLimited is false, so a user with only limited access is asked again for
                    // full access.
                    MineBexViewModel.OPEN_APP_SETTINGS -> activity.permissionManager.requestPermissions(
                        ImagePickerActionHandler(
                            activity,
                            2
                        ), false
                    )
                    MineBexViewModel.UPDATE_SETTINGS -> {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)
                    }
                }
            }
        } else {
            val loadStates = value as CombinedLoadStates
            // Models are rebuilt only once appending reaches the end of the paged list, not on
            // every load-state change.
            if (loadStates.append.endOfPaginationReached) {
                activity.imagePickerController.requestModelBuild()
            }
        }
    }
}

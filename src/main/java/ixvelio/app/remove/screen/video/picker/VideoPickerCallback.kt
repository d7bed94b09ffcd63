/*
 * Groups several callbacks in one type, and the action code chooses which one runs. p1 is cast to
 * the type that action expects, so a mismatched argument throws ClassCastException. Code 0 handles
 * a PermissionOption: it either requests permissions, with a code-1 callback handling the answer,
 * or opens this app's page in system settings. Code 1 updates the update-permission banner and
 * starts loading when access is granted. Code 2 rebuilds the controller's models once paging
 * reports that appending has reached its end. The result is always Unit.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

internal class VideoPickerCallback(
    private val activity: VideoPickerActivity,
    private val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                p1 as PermissionOption
                when (p1) {
                    PermissionOption.RequestPermission ->
                        activity.permissionHelper.requestPermissions(
                            VideoPickerCallback(activity, 1)::invoke,
                            false
                        )
                    PermissionOption.OpenSettings -> {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        // The "package" scheme plus the package name forms the URI that
                        // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this app's details
                        // page.
                        val uri = Uri.fromParts(
                            "package",
                            activity.packageName,
                            null
                        )
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                p1 as Boolean
                // The banner is updated whether or not access was granted. It is visible only
                // while access is partial.
                activity.binding.layoutUpdatePermission.visibility =
                    if (activity.permissionHelper.isPartialAccessOnly) View.VISIBLE else View.GONE
                if (p1) activity.viewModel.startLoading()
            }
            2 -> {
                p1 as androidx.paging.CombinedLoadStates
                if (p1.append.endOfPaginationReached) activity.controller.requestModelBuild()
            }
            else -> {
                p1 as Boolean
                if (p1) activity.viewModel.startLoading()
            }
        }
        return Unit
    }
}

/*
 * Callback for SimpleImagePickerActivity, dispatched by kind. Kind 0 refreshes the view model when
 * given true, and 1 rebuilds the picker models once paging's append reaches the end. Kind 2
 * handles a PermissionUpdateOption, and every other kind updates the partial-access banner and
 * refreshes on true. The SELECT_MORE path re-requests permission with a kind 3 handler as its
 * callback, so the banner and list update after the user responds.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import androidx.paging.CombinedLoadStates

internal class SimpleImagePickerActionHandler(
    private val activity: SimpleImagePickerActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val z = arg as Boolean
                with(activity) {
                    if (z) viewModel.refresh()
                }
            }
            1 -> {
                val loadStates = arg as CombinedLoadStates
                with(activity) {
                    // Other load-state changes are ignored here.
                    if (loadStates.append.endOfPaginationReached) imagePickerController.requestModelBuild()
                }
            }
            2 -> {
                val option = arg as PermissionUpdateOption
                with(activity) {
                    when (option) {
                        PermissionUpdateOption.SELECT_MORE -> getPermissionManager().requestPermission(SimpleImagePickerActionHandler(activity, 3), false)
                        PermissionUpdateOption.OPEN_SETTINGS -> {
                            // Opens the system app-details settings page for this app, addressed
                            // by a package: URI built from the package name.
                            val intentApplicationDetailsSettings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            val uriFromParts: Uri = Uri.fromParts("package", getPackageName(), null)
                            intentApplicationDetailsSettings.setData(uriFromParts)
                            startActivity(intentApplicationDetailsSettings)
                        }
                    }
                }
            }
            else -> {
                val z = arg as Boolean
                with(activity) {
                    val b = this.binding!!
                    // 8 and 0 are View.GONE and View.VISIBLE, so the update-permission banner
                    // shows only while access is partial.
                    b.layoutUpdatePermission.visibility = if (!getPermissionManager().hasPartialAccess()) 8 else 0
                    if (z) viewModel.refresh()
                }
            }
        }
    }
}

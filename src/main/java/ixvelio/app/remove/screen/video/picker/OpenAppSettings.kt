/*
 * Opens the system settings page for this app's details from the video picker adapter's activity.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings

val openAppSettings = fun VideoPickerAdapter.() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)?.run {
        // The "package" scheme with the activity's package name tells Settings which app's page to
        // show.
        data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(this)
    }
}

/*
 * Checks and requests the media permissions that the running Android version needs, and tracks the
 * access level in a state flow. updateState maps the checks to full, limited or no access.
 * requestPermissions calls its callback with true at once when access is enough; otherwise it runs
 * a Dexter request whose listener gets this helper and the callback. Limited access only exists on
 * Android 14 and up.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ImagePickerHelper(activity: FragmentActivity) {

    val activity = activity

    companion object {
        // Media permissions needed on the running platform version
        @JvmStatic
        val permissions: List<String>
            get() {
                return when {
                    // On Android 14 and up, the user-selected permission is requested together
                    // with both full media permissions.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> listOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    )
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                    else -> listOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                }
            }
    }

    /**
     * Stays Unknown until updateState runs.
     */
    val state: MutableStateFlow<PickerSupport> = MutableStateFlow(PickerSupportUnknown)

    fun updateState() {
        // Full is checked first; limited requires both full media grants to be missing, so the two
        // never overlap.
        val value = if (hasAllPermissions()) PickerSupportFull else if (hasLimitedAccess()) PickerSupportLimited else PickerSupportNone
        state.update { value }
    }

    fun hasAllPermissions(): Boolean {
        // Every listed permission must be granted; the first denial returns false.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                continue
            }
            return false
        }
        return true
    }

    // Only the user-selected media subset is granted (Android 14+)
    fun hasLimitedAccess(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val activity = activity
            // Limited means the user-selected grant without either full media grant; any full
            // grant makes this false.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
        }
        return false
    }

    fun hasAnyAccess(): Boolean {
        return hasAllPermissions() || hasLimitedAccess()
    }

    fun openSettings() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    fun requestPermissions(callback: (Boolean) -> Unit, allowLimited: Boolean) {
        // The request runs unless all permissions are granted or, when allowLimited is true,
        // access is limited. Example: limited access with allowLimited false still triggers the
        // request.
        if (!hasAllPermissions() && (!allowLimited || !hasLimitedAccess())) {
            Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(PermissionsCheckListener(0, this, callback))
                .check()
            return
        }
        // Access is already enough, so the callback runs synchronously with true.
        callback(true)
    }
}

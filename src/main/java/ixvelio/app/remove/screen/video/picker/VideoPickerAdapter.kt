/*
 * Checks and requests the media-read permissions the video picker needs, choosing the set by API
 * level. hasAllPermissions requires every permission in strictRequiredPermissions, while
 * isPartialAccessOnly detects the API 34+ state where only user-selected media is granted.
 * requestPermissions returns early when access is already enough and otherwise asks through
 * Dexter, whose listener reports the outcome to the caller's callback.
 */
package ixvelio.app.remove.screen.video.picker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter
import ixvelio.app.remove.screen.picker.PermissionsCheckListener

class VideoPickerAdapter constructor(val activity: FragmentActivity) {

    /**
     * Stops at the first permission that is not granted.
     */
    private fun hasStrictPermissions(): Boolean {
        for (permission in strictRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * True only on API 34+ when READ_MEDIA_VISUAL_USER_SELECTED is granted but neither
     * READ_MEDIA_IMAGES nor READ_MEDIA_VIDEO is, as after the user chooses just some items; below
     * API 34 it is always false.
     */
    val isPartialAccessOnly: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= 34) {
                if ((ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    return true
                }
            }
            return false
        }

    fun hasAllPermissions(): Boolean {
        return hasStrictPermissions()
    }

    /**
     * okWithLoosedPermission lets partial access count as granted, in which case onGranted(true)
     * runs synchronously; otherwise Dexter asks for the strict set and PermissionsCheckListener
     * decides what onGranted receives.
     */
    fun requestPermissions(onGranted: (Boolean) -> Unit, okWithLoosedPermission: Boolean) {
        if (hasAllPermissions() || (okWithLoosedPermission && isPartialAccessOnly)) {
            onGranted(true)
            return
        }

        Dexter.withContext(activity)
            .withPermissions(strictRequiredPermissions())
            .withListener(PermissionsCheckListener(1, this, onGranted))
            .check()
    }

    companion object {
        /**
         * API 34+ needs both READ_MEDIA_VIDEO and READ_MEDIA_VISUAL_USER_SELECTED for
         * hasAllPermissions to be true; API 33 needs only READ_MEDIA_VIDEO, and older levels need
         * both external-storage permissions.
         */
        @JvmStatic
        fun strictRequiredPermissions(): List<String> {
            return when {
                Build.VERSION.SDK_INT >= 34 -> {
                    listOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                }
                Build.VERSION.SDK_INT >= 33 -> {
                    listOf(Manifest.permission.READ_MEDIA_VIDEO)
                }
                else -> {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                }
            }
        }
    }

}

/*
 * The video picker is opened with only the user-selected media permission granted. The test checks
 * that the permission helper reports partial access and that the banner is visible. It then taps
 * the banner and the sheet's update choice. The next started intent must be the app-details
 * settings screen for this package, and the sheet must be gone afterwards.
 */
package ixvelio.app.remove.screen.video.picker

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.openVideoPicker
import ixvelio.app.remove.screen.picker.PickerSteps.resumeFragments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Granting more video access: with only the user's selected media granted, the video picker shows
 * its update-permission banner; a tap opens the sheet, whose "update permission" choice opens the
 * app's settings. Behind the integrity check, as the other picker tests.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePermissionTest {
    @After
    fun resetTheStartedApp() = testsupport.StartedApp.reset()

    @Test
    fun limitedAccessOffersTheSheetThatOpensTheAppSettings() {
        // With READ_MEDIA_VISUAL_USER_SELECTED as the only grant, isPartialAccessOnly is true and
        // hasAllPermissions is false.
        grantMediaAccess(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val activity = openVideoPicker()
        resumeFragments(activity)

        assertTrue(activity.permissionHelper.isPartialAccessOnly)
        assertFalse(activity.permissionHelper.hasAllPermissions())
        assertEquals(View.VISIBLE, activity.binding.layoutUpdatePermission.visibility)

        activity.binding.layoutUpdatePermission.performClick()
        // Idling the main looper lets the transaction that adds the sheet run before the lookup;
        // single() fails if there is no sheet or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<UpdatePermissionBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.updatePermission).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data URI "package:" plus the package name points the settings screen at this app.
        assertEquals("package:" + activity.packageName, settings.data.toString())
        assertTrue(activity.supportFragmentManager.fragments.none { it is UpdatePermissionBottomSheet })
    }
}

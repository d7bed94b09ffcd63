package ixvelio.app.remove.screen.video.picker

import android.Manifest
import android.os.Looper
import android.view.View
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.DeviceMediaStore
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putVideo
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.openVideoPicker
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.resumeFragments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Granting more video access from the update-permission sheet: with only the user's selected media
 * granted, the sheet's "select more" asks for the media permissions again (Dexter's permission
 * screen); once the user grants them all, the banner goes and the picker loads the device's videos.
 * Behind the integrity check, as the other picker tests.
 */
@RunWith(RobolectricTestRunner::class)
class SelectMoreVideosTest {
    @After
    fun resetTheStartedApp() = testsupport.StartedApp.reset()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun selectMoreAsksAgainAndThePickerReloadsOnceAllIsGranted() {
        val store = DeviceMediaStore.install()
        store.putVideo(folder.newFolder(), "Movies", "walk.mp4", 4_000, added = 40)
        grantMediaAccess(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val activity = openVideoPicker()
        resumeFragments(activity)

        activity.binding.layoutUpdatePermission.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<UpdatePermissionBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.selectMorePhoto).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the permission request: Dexter's screen, where the user now grants full access
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, request.component?.className)
        assertNull(activity.viewModel.pickerState.value.selectedAlbum)
        grantMediaAccess(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Robolectric.buildActivity(DexterActivity::class.java, request).create()

        idleUntil("the picker reloaded the albums") { activity.viewModel.pickerState.value.selectedAlbum != null }
        assertEquals("Movies", activity.viewModel.pickerState.value.allAlbums.first().id)
        assertEquals(View.GONE, activity.binding.layoutUpdatePermission.visibility)
    }
}

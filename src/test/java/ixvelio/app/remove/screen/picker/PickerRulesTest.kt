/*
 * Tests the rules the image pickers depend on, each one apart from any grid. The first checks how
 * PermissionManager and PermissionsCheckListener treat the limited "user selected" grant, both on
 * its own and after it is revoked. The second runs ImageFolderLoader over DeviceMediaStore rows
 * and checks the album names, their order and their counts. The third hands the session a pick for
 * an unknown feature and checks that a dialog shows and no activity starts.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import app.image.ImageFolderLoader
import app.image.MediaQueryColumns
import app.removebg.state.Success
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.PermissionDeniedResponse
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.StartedApp

/** The rules the image pickers rest on: media access, the albums listed, the tool a feature routes to. */
@RunWith(RobolectricTestRunner::class)
class PickerRulesTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Read on each use, so it always returns the application context of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A Dexter report in which every asked permission was denied (not for good). */
    private fun deniedReport(vararg permissions: String): MultiplePermissionsReport {
        // The report and its add method are reached through reflection with access forced on; each
        // permission is added as denied, with the permanent flag false.
        val report = MultiplePermissionsReport::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val add = MultiplePermissionsReport::class.java.getDeclaredMethod("addDeniedPermissionResponse", PermissionDeniedResponse::class.java)
            .apply { isAccessible = true }
        permissions.forEach { add.invoke(report, PermissionDeniedResponse.from(it, false)) }
        return report
    }

    @Test
    fun limitedAccessCountsAsAccessButNotAsFullAccess() {
        // Only the user-selected grant is given, so READ_MEDIA_IMAGES and READ_MEDIA_VIDEO stay
        // denied.
        grantMediaAccess(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java).get()
        val helper = activity.permissionManager
        assertTrue(helper.hasLimitedAccess())
        assertFalse(helper.hasAllPermissions())
        assertTrue(helper.hasAnyAccess())
        helper.updateState()
        assertEquals(PickerSupportLimited, helper.state.value)

        val answers = mutableListOf<Boolean>()
        helper.requestPermissions({ answers += it }, allowLimited = true)
        // With limited access already held and allowLimited set, the callback answers true at
        // once, before any dialog.
        assertEquals(listOf(true), answers)
        // the permission dialog's answer: the images still denied, but the selected ones are readable
        PermissionsCheckListener(0, helper, { it: Boolean -> answers += it })
            .onPermissionsChecked(deniedReport(Manifest.permission.READ_MEDIA_IMAGES))
        // The report denies the images, yet the answer is true, because the user-selected grant is
        // still held.
        assertEquals(listOf(true, true), answers)

        // Once the limited grant is gone too, the same denied report answers false, and the state
        // drops to PickerSupportNone.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        PermissionsCheckListener(0, helper, { it: Boolean -> answers += it })
            .onPermissionsChecked(deniedReport(Manifest.permission.READ_MEDIA_IMAGES))
        assertEquals(listOf(true, true, false), answers)
        helper.updateState()
        assertEquals(PickerSupportNone, helper.state.value)
    }

    @Test
    fun albumsListNamedFoldersThenStorageThenAllPhotosAndSkipEmptyAndTiffFiles() {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        store.putPhoto(dir, "beach", "a.png", 4, 4, added = 1)
        store.putPhoto(dir, "Autumn", "b.png", 4, 4, added = 2)
        // An empty bucket name; by the test's expectation this photo is listed under "Storage".
        store.putPhoto(dir, "", "c.png", 4, 4, added = 3)
        store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // A zero-size row and a TIFF row; the expected counts show that the loader drops both.
            put("bucket_display_name", "Empty"); put("mime_type", "image/png"); put("_size", 0)
        })
        store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("bucket_display_name", "Scans"); put("mime_type", "image/tiff"); put("_size", 10)
        })

        // the device's own type map knows TIFF (Robolectric's starts empty)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("tiff", "image/tiff")
        // The loader suspends, so runBlocking waits for the finished list.
        val albums = runBlocking { ImageFolderLoader(MediaQueryColumns(app)).load() }

        // "Storage" comes first and the all-photos album comes last, with the named folders
        // between; the counts 1, 1, 1 and 3 cover only a, b and c.
        assertEquals(listOf("Storage", "Autumn", "beach", "All photos"), albums.map { it.name })
        assertEquals(listOf(1, 1, 1, 3), albums.map { it.imageCount })
        assertEquals("-1000L", albums.last().id)
        assertNotNull(albums.last().thumbnailUri)
    }

    @Test
    fun aFeatureOfNoToolAsksToUpdateTheApp() {
        // No media access is granted here and no store is installed, so the check reaches only the
        // routing.
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java).get()
        attachFragmentHost(activity)
        val picked = Uri.parse("content://media/external/images/media/7")

        // The Success carries the same URI twice and a feature that no tool matches.
        activity.session.handlePickupState(Success(picked, picked, "no_such_tool"))

        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}

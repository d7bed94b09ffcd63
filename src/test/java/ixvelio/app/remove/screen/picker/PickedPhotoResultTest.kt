/*
 * Two tests for pickers that hand the tapped photo back as a result. Each one fills
 * DeviceMediaStore and grants media access, then builds the activity without running its onCreate.
 * By hand, in onCreate's order, it attaches the fragment host, sets the layout, puts an
 * ImagePickerController on the grid, makes the activity visible, loads albums and streams the
 * image pages into the controller. Each test waits until the grid shows its photos, taps one, and
 * checks for RESULT_OK, the photo's URI as data and a finishing activity.
 */
package ixvelio.app.remove.screen.picker

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.misc.VideoPickerBinding
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.shownMedia
import ixvelio.app.remove.screen.picker.PickerSteps.tap
import ixvelio.app.remove.screen.removebg.editbackground.RemoveBackgroundImagePickerActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp

/**
 * The pickers that hand the tapped photo back to the screen that opened them (as a result, the
 * photo's URI as its data). Their onCreate runs the integrity check, which refuses under
 * Robolectric; behind it the grid and view model are joined as onCreate joins them.
 */
@RunWith(RobolectricTestRunner::class)
class PickedPhotoResultTest {
    /**
     * Runs after each test, so every test here ends with StartedApp.reset.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Holds the PNG files that the media rows' _data paths name; it is removed after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theEditBackgroundPickerReturnsTheTappedPhoto() {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        val picked = store.putPhoto(dir, "Camera", "wall.png", 30, 30, added = 10)
        // Granted before the activity exists, so the access check that loadAlbums depends on sees
        // full access.
        grantMediaAccess()
        // the intent of the edit-background screen's upload button (FragmentCallbacks.openImagePicker)
        val intent = Intent().putExtra("FEATURE", "remove_background").putExtra("SHOULD_SEND_RESULT", true)
        val controller = Robolectric.buildActivity(RemoveBackgroundImagePickerActivity::class.java, intent)
        // get() returns the activity created but without onCreate run, which leaves every join
        // below to the test.
        val activity = controller.get()
        attachFragmentHost(activity)
        val binding = VideoPickerBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val grid = ImagePickerController(activity.resolveFeature(), activity.applicationContext, activity)
        binding.videoPickerContainer.setController(grid)
        binding.videoPickerContainer.layoutManager = GridLayoutManager(activity, 3)
        // Attaches the window so the RecyclerView lays out cells; tap needs a view holder at the
        // photo's position.
        controller.visible()
        activity.viewModel.loadAlbums()
        // collectLatest drops a page still being submitted when a newer one arrives, so the grid
        // ends on the latest page.
        activity.lifecycleScope.launch { activity.viewModel.images.collectLatest { grid.submitData(it) } }
        // With a single row in the store, the grid must show exactly its URI.
        idleUntil("the photo shown") { shownMedia(grid) == listOf(picked) }

        tap(grid, binding.videoPickerContainer, picked)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(picked, shadowOf(activity).resultIntent.data)
        // getBooleanExtra defaults to true here, so the assertion holds only if the extra was put
        // as false.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSimplePickerReturnsTheTappedPhoto() {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        store.putPhoto(dir, "Camera", "old.png", 30, 30, added = 10)
        val picked = store.putPhoto(dir, "Camera", "new.png", 30, 30, added = 20)
        grantMediaAccess()
        val controller = Robolectric.buildActivity(SimpleImagePickerActivity::class.java)
        val activity = controller.get()
        attachFragmentHost(activity)
        val binding = VideoPickerBinding.inflate(activity.layoutInflater)
        // Stored on the activity's own binding and imagePickerController fields rather than in
        // locals, unlike the test above.
        activity.binding = binding
        activity.setContentView(binding.root)
        activity.imagePickerController = ImagePickerController("", activity.applicationContext, activity)
        binding.videoPickerContainer.setController(activity.imagePickerController)
        binding.videoPickerContainer.layoutManager = GridLayoutManager(activity, 3)
        controller.visible()
        activity.viewModel.loadAlbums()
        activity.lifecycleScope.launch { activity.viewModel.images.collectLatest { activity.imagePickerController.submitData(it) } }
        // Waits for both rows, so the tap can find the cell of the later-added photo.
        idleUntil("the photos shown") { shownMedia(activity.imagePickerController).size == 2 }

        tap(activity.imagePickerController, binding.videoPickerContainer, picked)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(picked, shadowOf(activity).resultIntent.data)
        assertTrue(activity.isFinishing)
    }
}

package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.async.AppUtils
import app.image.BitmapUtils
import app.home.HomeActions
import app.home.ModelSelectionState
import app.misc.VideoPickerBinding
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.shownMedia
import ixvelio.app.remove.screen.picker.PickerSteps.tap
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp
import java.io.File
import javax.imageio.ImageIO

/**
 * The image picker as home's tool tile opens it: its onCreate runs the integrity check, which
 * refuses under Robolectric, so behind it the picker's grid (ImagePickerController on the picker's
 * layout) and view model are joined as onCreate joins them, over the photos the test puts in the
 * device's media store. A tapped photo goes through the view model's preparation to the tool's
 * screen that the FEATURE extra names (ImagePickupRouter). Real bitmaps (native graphics): the
 * prepared copy is the picked photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val folder = TemporaryFolder()

    /** Home's tool tile: with photo access it opens the image picker for the tool. */
    private fun pickerIntentFromHome(tool: String): Intent {
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).get()
        HomeActions(home, ModelSelectionState()).onServiceSelected(tool)
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun aTappedPhotoOpensTheToolThatTheFeatureNames() {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        store.putPhoto(dir, "Trips", "sea.png", 64, 48, added = 100)
        val picked = store.putPhoto(dir, "Camera", "cat.png", 40, 30, added = 300)
        store.putPhoto(dir, "Camera", "dog.png", 20, 20, added = 200)
        grantMediaAccess()

        val intent = pickerIntentFromHome("remove_object")
        assertEquals(ImagePickerActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(ImagePickerActivity::class.java, intent)
        val activity = controller.get()
        attachFragmentHost(activity)

        // onCreate's joins, behind the check
        val binding = VideoPickerBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val grid = ImagePickerController(activity.resolveFeature(), activity.applicationContext, activity)
        binding.videoPickerContainer.setController(grid)
        binding.videoPickerContainer.layoutManager = GridLayoutManager(activity, 3)
        controller.visible()
        val viewModel = activity.viewModel
        assertEquals(true, activity.permissionManager.hasAnyAccess())
        viewModel.loadAlbums()
        activity.lifecycleScope.launch { viewModel.images.collectLatest { grid.submitData(it) } }
        activity.lifecycleScope.launch { ImagePickerStateCollector(activity)(this) }

        idleUntil("albums loaded") { viewModel.albumState.value.selectedAlbum != null }
        val albums = viewModel.albumState.value
        assertEquals(listOf("Camera", "Trips", "-1000L"), albums.allAlbums.map { it.id })
        assertEquals(listOf(2, 1, 3), albums.allAlbums.map { it.imageCount })
        assertEquals("Camera", albums.selectedAlbum?.id)
        idleUntil("the album's photos shown") { shownMedia(grid).size == 2 }
        assertEquals(picked, shownMedia(grid).first())

        tap(grid, binding.videoPickerContainer, picked)

        idleUntil("the tool's screen opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RemoveObjectActivity::class.java.name, next.component?.className)
        // the tool gets the picked photo, and reads the copy prepared for it from the editing file
        assertEquals(picked, next.getParcelableExtra<Uri>("uri"))
        val copy = ImageIO.read(File(BitmapUtils.getTempImagePath()))
        assertEquals(40 to 30, copy.width to copy.height)
        assertEquals(picked.toString(), AppUtils.getStringPref(activity, "EDITING_PHOTO_URI"))

        // back on the picker, the next tapped photo is delivered too, once the tap guard reopens
        val other = shownMedia(grid)[1]
        idleUntil("the picker takes a tap again") { activity.canDeliverResult }
        tap(grid, binding.videoPickerContainer, other)
        idleUntil("the tool's screen opened again") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(other, shadowOf(activity).nextStartedActivity.getParcelableExtra<Uri>("uri"))
    }
}

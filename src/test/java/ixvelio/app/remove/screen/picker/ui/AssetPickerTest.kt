/*
 * Tests the Compose asset picker across single and multiple picks. Each test fills
 * DeviceMediaStore, builds AssetPickerActivity from a config extra without running its onCreate,
 * and calls refresh on its view model. It then composes AssetPickerScreen(picker) inside the
 * rule's separate host activity. Grid cells are found by the file name as their content
 * description. Clicks act on the picker, so results and started activities are read from
 * shadowOf(picker), never from the host. The config decides what follows a pick: a result back to
 * the caller, the tool's screen, or the collage screen once at least two photos are picked.
 */
package ixvelio.app.remove.screen.picker.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.async.AppUtils
import app.image.BitmapUtils
import app.picker.ui.SelectionFlowCollector
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlinx.coroutines.launch
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import ixvelio.app.remove.screen.minebex.MineBexActivity
import app.media.MediaKind
import app.picker.ui.AssetPickerScreen
import ixvelio.app.remove.screen.picker.DeviceMediaStore
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSupportFull
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The Compose asset picker, opened with a config that asks for the picked photo back (as the
 * collage's replace-photo menu opens it). Its onCreate runs the integrity check, which refuses under
 * Robolectric, so its content (AssetPickerScreen) is shown in a plain host over the picker's own view
 * model, which reads the config from the intent's extras; onStart's access check loads the albums.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssetPickerTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Launches a plain ComponentActivity only to host the composition; the picker stays a separate
     * activity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTappedPhotoGoesBackToTheCaller() {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        store.putPhoto(dir, "Camera", "old.png", 20, 20, added = 10)
        val picked = store.putPhoto(dir, "Camera", "new.png", 20, 20, added = 20)
        grantMediaAccess()
        // The last flag is true here, where the pick is returned as a result; it is false in the
        // other configs, where an activity is started instead.
        val config = AssetPickerConfig("photo_collage", MediaKind.PHOTO, SelectionType.Single.instance, true, true)
        // The cast picks the Parcelable overload of putExtra, so the null template extra can be
        // put at all.
        val intent = Intent().putExtra("config", config).putExtra("template", null as Parcelable?)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, intent).get()
        attachFragmentHost(picker)

        // Shows that the view model read the config from the intent's extras, with no onCreate
        // run.
        assertEquals("photo_collage", picker.viewModel.style.service)
        // Done by hand as onStart's access check would do it; with every media permission granted,
        // the state is full support.
        picker.pickerController.updateState()
        assertEquals(PickerSupportFull, picker.pickerController.state.value)
        picker.viewModel.refresh()
        compose.setContent { AssetPickerScreen(picker) }
        // fetchSemanticsNodes returns an empty list rather than throwing, so idleUntil can keep
        // polling until the cell is composed.
        idleUntil("the album's photos shown") {
            compose.onAllNodesWithContentDescription("new.png").fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNodeWithContentDescription("new.png").performClick()
        // Checked right after the click with no wait: the result is already set when performClick
        // returns.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(picked, shadowOf(picker).resultIntent.data)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aSinglePickForAToolOpensTheToolWithThePreparedPhoto() {
        val store = DeviceMediaStore.install()
        val picked = store.putPhoto(folder.newFolder(), "Camera", "cat.png", 36, 24, added = 10)
        grantMediaAccess()
        // home's tool tile, with the new picker on (SwitchLambda)
        val config = AssetPickerConfig("remove_object", MediaKind.PHOTO, SelectionType.Single.instance, true, false)
        val intent = Intent().putExtra("config", config).putExtra("template", null as Parcelable?)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, intent).get()
        attachFragmentHost(picker)
        // Launched in the picker's lifecycleScope, so a single pick in the view model is carried
        // on to the tool's screen.
        picker.lifecycleScope.launch(block = SelectionFlowCollector(picker))
        picker.viewModel.refresh()
        compose.setContent { AssetPickerScreen(picker) }
        idleUntil("the photo shown") {
            compose.onAllNodesWithContentDescription("cat.png").fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNodeWithContentDescription("cat.png").performClick()

        idleUntil("the tool's screen opened") { shadowOf(picker).peekNextStartedActivity() != null }
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(RemoveObjectActivity::class.java.name, next.component?.className)
        assertEquals(picked, next.getParcelableExtra<Uri>("uri"))
        // The prepared copy has the picked photo's 36 x 24 size, showing that it was decoded from
        // that file.
        val copy = ImageIO.read(File(BitmapUtils.getTempImagePath()))
        assertEquals(36 to 24, copy.width to copy.height)
        assertEquals(picked.toString(), AppUtils.getStringPref(picker, "EDITING_PHOTO_URI"))
    }

    /** The picker as home's collage tile opens it (HomeActionHandler 3), over two photos a.png and b.png. */
    private fun collagePicker(): Pair<AssetPickerActivity, List<Uri>> {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        val first = store.putPhoto(dir, "Camera", "a.png", 20, 20, added = 10)
        val second = store.putPhoto(dir, "Camera", "b.png", 20, 20, added = 20)
        grantMediaAccess()
        // A multiple-selection config for the collage; the disabled "Create (1)" button below
        // shows that one pick is not enough.
        val config = AssetPickerConfig("photo_collage", MediaKind.PHOTO, SelectionType.Multiple(2, 9), true, false)
        val intent = Intent().putExtra("config", config).putExtra("template", null as Parcelable?)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, intent).get()
        attachFragmentHost(picker)
        picker.viewModel.refresh()
        compose.setContent { AssetPickerScreen(picker) }
        idleUntil("the album's photos shown") {
            compose.onAllNodesWithContentDescription("a.png").fetchSemanticsNodes().isNotEmpty()
        }
        // The URIs are returned in insertion order, a then b.
        return picker to listOf(first, second)
    }

    @Test
    fun theCollagePicksOpenTheCollageInTheOrderPicked() {
        val (picker, picked) = collagePicker()

        compose.onNodeWithContentDescription("a.png").performClick()
        // The count in the label follows the picks, and the button stays disabled at one.
        compose.onNodeWithText("Create (1)").assertIsNotEnabled()
        compose.onNodeWithContentDescription("b.png").performClick()
        compose.onNodeWithText("Create (2)").performClick()

        idleUntil("the collage opened") { shadowOf(picker).peekNextStartedActivity() != null }
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(MineBexActivity::class.java.name, next.component?.className)
        // The collage gets the URIs in the order they were tapped, which here matches the
        // insertion order.
        assertEquals(picked, next.getParcelableArrayListExtra<Uri>("uris"))
    }

    @Test
    fun aCollagePickIsTakenBackFromTheSelectionBar() {
        val (picker, picked) = collagePicker()
        compose.onNodeWithContentDescription("a.png").performClick()
        compose.onNodeWithContentDescription("b.png").performClick()

        // The first remove button belongs to a, the first photo picked, so b remains and is
        // renumbered 1.
        compose.onAllNodesWithContentDescription("Remove from the selection")[0].performClick()

        // Exactly one node reads "1", so only b's mark remains.
        compose.onAllNodesWithText("1").assertCountEquals(1)
        compose.onNodeWithText("Create (1)").assertIsNotEnabled()
        compose.onNodeWithContentDescription("a.png").performClick()
        compose.onNodeWithText("Create (2)").performClick()
        idleUntil("the collage opened") { shadowOf(picker).peekNextStartedActivity() != null }
        // Picking a again after b gives the order b, a, the reverse of the insertion order.
        assertEquals(picked.reversed(), shadowOf(picker).nextStartedActivity.getParcelableArrayListExtra<Uri>("uris"))
    }

    @Test
    fun aCollagePickIsMarkedOnItsCell() {
        collagePicker()
        // No mark shows before any pick.
        compose.onAllNodesWithText("1").assertCountEquals(0)

        compose.onNodeWithContentDescription("a.png").performClick()

        val cell = compose.onNodeWithContentDescription("a.png").getUnclippedBoundsInRoot()
        val mark = compose.onNodeWithText("1").getUnclippedBoundsInRoot()
        // The mark's bounds must fall inside the cell's bounds, and the next line requires a
        // nonzero width and height, so the mark is really laid out on that cell.
        assertTrue("$mark in $cell", mark.left >= cell.left && mark.right <= cell.right && mark.top >= cell.top && mark.bottom <= cell.bottom)
        assertTrue(mark.right > mark.left && mark.bottom > mark.top)
    }
}

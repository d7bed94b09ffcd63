/*
 * Runs the collage screen's share flow under Robolectric, with app startup done before each test
 * and reset after. The first test registers one image-receiving app with the shadow package
 * manager and builds the activity by hand. It then pushes a save result into the view model,
 * clicks the dialog's first row and reads the sent intent back from the shadow application. The
 * second test saves an open share dialog through the activity's saved-state registry and restores
 * it into a new activity. It then waits for the rebuilt dialog, which has no callback, to remove
 * itself.
 */
package ixvelio.app.remove.screen.minebex

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.ContextAwareHelper
import androidx.appcompat.app.AlertDialog
import androidx.savedstate.SavedStateRegistryController
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.collage.SaveSuccess
import app.collage.SavedImageShareDialog
import app.collage.StateCollectLambda
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.resumeFragments
import mt.MineBexBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp

/**
 * A saved collage opens its share dialog (the collage screen's save state, StateCollectLambda, as
 * onCreate joins it behind its integrity check); the app picked in it gets the saved image by an
 * ACTION_SEND intent (EditorActionHandler kind 0, the view model's shareToService) and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageShareTest {
    /**
     * The reset runs after every test so that state set up through StartedApp does not carry into
     * the next test.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    @Test
    fun theSavedCollageGoesToTheAppPickedInItsShareDialog() {
        StartedApp.withoutPlayStore()
        val app: Application = ApplicationProvider.getApplicationContext()
        // an app on the device that takes shared images
        val target = ResolveInfo().apply {
            // The sent intent's package is checked against this package name, so the two must
            // match.
            activityInfo = ActivityInfo().apply { packageName = "example.photos"; name = "example.photos.ShareActivity" }
            nonLocalizedLabel = "Photos"
        }
        // This is the only ACTION_SEND image target registered here, which is why the click on row
        // 0 picks it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/*"), target)

        val intent = Intent(app, MineBexActivity::class.java).putParcelableArrayListExtra("uris", arrayListOf<Uri>())
        // Only get() is called, so onCreate never runs; the fragment host, binding and content
        // view are set by hand instead.
        val controller = Robolectric.buildActivity(MineBexActivity::class.java, intent)
        val activity = controller.get()
        attachFragmentHost(activity)
        activity.binding = MineBexBinding.inflate(activity.layoutInflater)
        activity.setContentView(activity.binding.root)
        resumeFragments(activity)
        controller.visible()
        // The collector is launched directly because onCreate, which would join it, does not run
        // here.
        AppUtils.launchOnLifecycle(activity) { StateCollectLambda(activity)() }

        val saved = Uri.parse("content://media/external/images/media/7")
        // The same Uri fills both fields, so the EXTRA_STREAM check below holds whichever field
        // the share reads.
        activity.viewModel.setOverlay(SaveSuccess(SaveImageResult(saved, saved)))
        // The dialog does not open at once: the overlay reaches it through the collector launched
        // above, hence the wait.
        idleUntil("the share dialog open") { activity.shareDialog?.dialog?.isShowing == true }
        val dialog = activity.shareDialog!!.dialog as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)

        // nextStartedActivity takes the next intent the shadow application recorded as started.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("example.photos", sent.`package`)
        assertEquals(saved, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Closing is judged by the tagged fragment being gone, not by isShowing.
        idleUntil("the dialog closed") { activity.supportFragmentManager.fragments.none { it.tag == "saved_image_share" } }
    }

    @Test
    fun theShareDialogRestoredWithoutItsCallbackClosesItself() {
        StartedApp.withoutPlayStore()
        val app: Application = ApplicationProvider.getApplicationContext()
        val intent = Intent(app, MineBexActivity::class.java).putParcelableArrayListExtra("uris", arrayListOf<Uri>())
        val first = Robolectric.buildActivity(MineBexActivity::class.java, intent).get()
        attachFragmentHost(first)
        resumeFragments(first)
        val saved = Uri.parse("content://media/external/images/media/7")
        // The empty lambda exists only on this instance; a copy rebuilt from saved state does not
        // get it.
        SavedImageShareDialog.show(first, SaveImageResult(saved, saved)) { _, _ -> }
        idleUntil("the share dialog open") { first.supportFragmentManager.findFragmentByTag("saved_image_share") != null }

        // the device turns: the new activity gets the fragments back from the saved state, as its onCreate does
        fun field(activity: MineBexActivity, name: String) = ComponentActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)
        // The bundle carries the fragment state, including the open dialog.
        val state = Bundle().also { (field(first, "savedStateRegistryController") as SavedStateRegistryController).performSave(it) }
        val second = Robolectric.buildActivity(MineBexActivity::class.java, intent).get()
        (field(second, "savedStateRegistryController") as SavedStateRegistryController).performRestore(state)
        (field(second, "contextAwareHelper") as ContextAwareHelper).dispatchOnContextAvailable(second)
        resumeFragments(second)
        // The rebuilt dialog has no callback, so it is expected to dismiss itself and drop its
        // tag.
        idleUntil("the restored dialog closed") { second.supportFragmentManager.findFragmentByTag("saved_image_share") == null }
    }
}

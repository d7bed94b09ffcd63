package ixvelio.app.remove.screen.skywizard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.image.BitmapUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivitySkyWizardBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue

/**
 * The sky wizard's list of skies: behind the integrity check, the screen's list (joined as onCreate
 * joins it) shows the first category's skies from the asset host, and a tapped sky becomes the
 * chosen one, marked in the list.
 */
@RunWith(RobolectricTestRunner::class)
class SkyListTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun theListShowsTheSkiesAndATappedSkyIsChosen() {
        StubBackend.start(8765).use {
            val activity = openTheList()
            val viewModel = activity.viewModel
            val categories = awaitValue { viewModel.uiState.value.backgrounds }
            activity.showBackgrounds(viewModel.uiState.value)
            shadowOf(Looper.getMainLooper()).idle()

            val list = activity.binding.backgroundList
            assertEquals(categories[0].backgrounds.size, list.childCount)
            val sky = list.getChildAt(0)
            assertEquals(View.GONE, sky.findViewById<View>(R.id.selectedView).visibility)

            sky.performClick()
            assertEquals(categories[0].backgrounds[0], viewModel.uiState.value.selectedItem)
            activity.showBackgrounds(viewModel.uiState.value)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.selectedView).visibility)
        }
    }

    @Test
    fun aFreeUserSeesTheProBadgeWhileTheScreenIsBusy() {
        StubBackend.start(8765).use {
            val activity = openTheList()
            awaitValue { activity.viewModel.uiState.value.backgrounds }

            // the "Night" category's sky is a pro one; the user has no paid plan, and a sky is loading
            activity.showBackgrounds(activity.viewModel.uiState.value.copy(selectedTabIndex = 1, processing = true))
            shadowOf(Looper.getMainLooper()).idle()
            val sky = activity.binding.backgroundList.getChildAt(0)
            assertEquals(View.VISIBLE, sky.findViewById<View>(R.id.icPremium).visibility)
        }
    }

    /** The sky wizard opened on a photo, with onCreate's joins behind the check. */
    private fun openTheList(): SkyWizardActivity {
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SkyWizardActivity::class.java)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
        val controller = Robolectric.buildActivity(SkyWizardActivity::class.java, intent)
        val activity = controller.get()
        activity.binding = ActivitySkyWizardBinding.inflate(activity.layoutInflater)
        activity.setContentView(activity.binding.root)
        activity.binding.backgroundList.setController(activity.backgroundController)
        controller.visible()
        return activity
    }
}

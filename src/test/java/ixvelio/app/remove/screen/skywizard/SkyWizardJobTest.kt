/*
 * Each test builds SkyWizardActivity on the intent from pickPhoto while a stub backend runs, then
 * drives the view model step by step. It waits with awaitValue for each state field before the
 * step that reads it: first the categories and the edit bitmap, then the mask after a sky is
 * chosen, then the tint after loadSky. The save then writes to streams registered on the shadow
 * content resolver. The last test calls the average-colour helper directly, without an activity.
 */
package ixvelio.app.remove.screen.skywizard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.image.BitmapUtils
import app.ui.popup.UnknownErrorPopupContent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.AdContext
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.ByteArrayOutputStream

/**
 * Replace the sky: the picker stores the photo as the temp image and opens SkyWizardActivity; behind
 * its integrity check, its view model lists the skies of the asset host, a chosen sky gets the
 * photo's sky mask from api/sky/v1, the activity loads the sky (its average colour tints the photo),
 * and done saves the photo with the new sky to the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkyWizardJobTest {
    /**
     * Runs after every test, so one test's started-app setup does not carry over into the next.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /** A photo with a light blue sky over green ground, stored where the picker stores the picked photo. */
    private fun pickPhoto(): Intent {
        // At 120 x 90, the top 40 rows are sky and the rest is ground; the checks below sample
        // y=10 for the sky and y=70 for the ground.
        val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 140, 60))
        Canvas(photo).drawRect(0f, 0f, 120f, 40f, Paint().apply { color = Color.rgb(150, 200, 240) })
        // PNG is lossless, so the exact sky and ground colours reach the activity.
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        return Intent(ApplicationProvider.getApplicationContext(), SkyWizardActivity::class.java)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
    }

    @Test
    fun aChosenSkyReplacesThePhotosSkyAndIsSaved() {
        // use closes the stub backend when the block ends, whether or not it fails.
        StubBackend.start(8765).use {
            // get() only constructs the activity and runs no lifecycle step, so the test works
            // through its view model from here on.
            val activity = Robolectric.buildActivity(SkyWizardActivity::class.java, pickPhoto()).get()
            val viewModel = activity.viewModel
            val categories = awaitValue { viewModel.uiState.value.backgrounds }
            awaitValue { viewModel.uiState.value.editBitmap }
            assertEquals(listOf("Sunset", "Night"), categories.map { it.name })

            val sunset = categories[0].backgrounds.first()
            viewModel.selectBackground(sunset)
            // The mask is transparent (alpha 0) at (60,10) in the sky and opaque (255) at (60,70)
            // in the ground, so it keeps the ground and opens the sky.
            val mask = awaitValue { viewModel.uiState.value.maskBitmap }
            assertEquals(0, Color.alpha(mask.getPixel(60, 10)))
            assertEquals(255, Color.alpha(mask.getPixel(60, 70)))

            // loadSky runs on the activity's scope, and its result shows up in the ui state as
            // averageColor.
            activity.lifecycleScope.launch { activity.loadSky(sunset.url!!) }
            val tint = awaitValue { viewModel.uiState.value.averageColor }
            assertTrue(Color.red(tint) > Color.blue(tint))

            // The same stream is registered for ids 1 to 3 under the external images Uri, so
            // whichever of these ids the save inserts, its bytes land in written.
            val written = ByteArrayOutputStream()
            for (id in 1..3) {
                shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"), written)
            }
            viewModel.saveSkyWizardResult()
            val saved = awaitValue { viewModel.uiState.value.exportUri }
            assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
            // The saved file decodes at the photo's 120-pixel width, with a sunset-red sky at y=10
            // and green ground at y=70.
            val result = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
            assertEquals(120, result.width)
            val sky = result.getPixel(30, 10)
            assertTrue("the sky is the sunset's: $sky", Color.red(sky) > Color.blue(sky))
            val ground = result.getPixel(30, 70)
            assertTrue("the ground stays green: $ground", Color.green(ground) > Color.blue(ground))
            // The count starts from the reset state, so one save brings it to 1.
            assertEquals(1, AppUtils.getIntPref(AdContext.application(), "SAVED_SKY_WIZARD_IMAGE_COUNT"))
        }
    }

    @Test
    fun aSkyThatCannotBeLoadedShowsTheErrorPopupAndNoExport() {
        StubBackend.start(8765).use {
            val activity = Robolectric.buildActivity(SkyWizardActivity::class.java, pickPhoto()).get()
            val viewModel = activity.viewModel
            val categories = awaitValue { viewModel.uiState.value.backgrounds }
            awaitValue { viewModel.uiState.value.editBitmap }
            // copy keeps the sunset's other fields and swaps only the url, which the stub backend
            // does not serve; the mask still arrives, and the sky fails only at save.
            viewModel.selectBackground(categories[0].backgrounds.first().copy(url = "https://assets.photostudio.example/skywizard/none.png"))
            awaitValue { viewModel.uiState.value.maskBitmap }

            viewModel.saveSkyWizardResult()
            // The cast yields null while the popup is anything else, so only the unknown-error
            // popup ends the wait. The save must leave neither an export Uri nor a progress state
            // behind.
            awaitValue { viewModel.popupState.value as? UnknownErrorPopupContent }
            assertNull(viewModel.uiState.value.exportUri)
            assertNull(viewModel.uiState.value.progressLoading)
        }
    }

    @Test
    fun theTintOfALargeSkyImageIsItsAverageColour() {
        // 4200 x 4200 white pixels: the sums over the sampled half pass Int.MAX_VALUE
        val sky = Bitmap.createBitmap(4200, 4200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Half of 4200 x 4200 is 8,820,000 pixels, and at 255 per channel that sums to
        // 2,249,100,000, above Int.MAX_VALUE (2,147,483,647). An all-white image must still
        // average to exactly white. runBlocking holds the test thread until the result is in.
        assertEquals(Color.WHITE, runBlocking { BitmapUtils().calculateAverageColor(sky) })
    }
}

/*
 * Drives the AI hairstyle screen under Robolectric against the stub backend on port 8765.
 * openWithPhoto writes a small portrait to the temp image path and builds the activity. Each test
 * then reads the activity's view model and waits on its state flow with awaitValue. The first test
 * lists the styles, applies the first one and follows the result into the editor. The second
 * selects the premium style and checks that no progress and no result follow.
 */
package ixvelio.app.remove.screen.aihair

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.image.BitmapUtils
import ixvelio.app.remove.screen.editor.MainEditorActivity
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
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.time.Duration

/**
 * AI hairstyle: the picker stores the photo as the temp image and opens AiHairActivity (behind its
 * integrity check the test takes the activity's view model); the styles list comes from the asset
 * host, a free style is applied by api/hairstyler/v1 and done hands the result to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiHairJobTest {
    /**
     * Runs after every test, pass or fail, so whatever a test set on StartedApp does not reach the
     * next one.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * The 200x150 photo is blue, with a skin-toned oval over x 60..120, y 30..110 and a dark band
     * over x 60..120, y 10..35. The band is drawn last, so it covers the oval's top strip at y
     * 30..35.
     */
    private fun openWithPhoto(): AiHairActivity {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).apply {
            drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
            drawRect(RectF(60f, 10f, 120f, 35f), Paint().apply { color = Color.rgb(30, 20, 15) })
        }
        // Saved as PNG, a lossless format, so the exact colour compared later survives the round
        // trip.
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiHairActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
        // get() only constructs the activity; none of its lifecycle runs.
        return Robolectric.buildActivity(AiHairActivity::class.java, intent).get()
    }

    @Test
    fun aFreeStyleRecoloursTheHairAndTheResultGoesToTheEditor() {
        // use closes the backend when the block ends, even when an assertion throws.
        StubBackend.start(8765).use {
            val activity = openWithPhoto()
            val viewModel = activity.viewModel
            // ifEmpty { null } makes an empty list read as no value, so the value returned is the
            // non-empty styles list.
            val styles = awaitValue { viewModel.state.value.styles.ifEmpty { null } }
            assertEquals(listOf("blonde", "copper", "silver"), styles.map { it.styleId })

            viewModel.selectStyle(styles[0])
            val result = awaitValue { viewModel.state.value.currentResult }
            val image = BitmapUtils.decodeBitmapFromPath(result.animeImagePath)
            // (90, 20) lies in the dark band (30, 20, 15) above the oval; after the style it must
            // be reddish, with red over 100 and above blue.
            val hair = image.getPixel(90, 20)
            assertTrue(Color.red(hair) > 100 && Color.red(hair) > Color.blue(hair))
            // (90, 70) is deep inside the oval, away from the band, and must come back exactly in
            // the skin colour.
            assertEquals(Color.rgb(224, 172, 140), image.getPixel(90, 70))
            assertTrue(viewModel.state.value.imageId.isNotEmpty())

            // The started intent is read back from the shadow rather than launched.
            activity.saveResult()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(Uri.fromFile(File(result.animeImagePath)), next.getParcelableExtra<Uri>("result_uri"))
        }
    }

    @Test
    fun aPremiumStyleIsNotAppliedForAFreeUser() {
        StubBackend.start(8765).use {
            val viewModel = openWithPhoto().viewModel
            val styles = awaitValue { viewModel.state.value.styles.ifEmpty { null } }

            viewModel.selectStyle(styles.first { it.isPremium })
            // Two seconds of main-looper time let queued work run before the state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The premium style still counts as selected, but no progress and no result follow it.
            assertEquals("silver", viewModel.state.value.selectedStyle?.styleId)
            assertNull(viewModel.state.value.progressLoading)
            assertNull(viewModel.state.value.currentResult)
        }
    }
}

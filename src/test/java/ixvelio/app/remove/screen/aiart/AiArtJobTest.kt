package ixvelio.app.remove.screen.aiart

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
 * AI art: the picker stores the photo as the temp image and opens AiArtActivity (behind its integrity
 * check the test takes the activity's view model); the effects list comes from the asset host, a free
 * style is drawn by api/fairyai/v1/gen_image, and done hands the result to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiArtJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun openWithPhoto(): AiArtActivity {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiArtActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
        return Robolectric.buildActivity(AiArtActivity::class.java, intent).get()
    }

    @Test
    fun aSketchOfThePhotoGoesToTheEditor() {
        StubBackend.start(8765).use {
            val activity = openWithPhoto()
            val viewModel = activity.aiArtViewModel
            val categories = awaitValue { viewModel.uiState.value.styleCategories.ifEmpty { null } }
            assertEquals(listOf("Drawing", "Painting"), categories.drop(1).map { it.categoryName })
            assertEquals(4, categories[0].effects.size)

            viewModel.selectEffect(categories[1].effects.first { it.styleId == "sketch" })
            val result = awaitValue { viewModel.uiState.value.currentResult }
            val sketch = BitmapUtils.decodeBitmapFromPath(result.animeImagePath)
            assertEquals(Color.WHITE, sketch.getPixel(10, 10))
            assertEquals(Color.WHITE, sketch.getPixel(90, 70))
            assertTrue((56..64).any { Color.red(sketch.getPixel(it, 70)) < 100 })

            activity.saveResult()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(Uri.fromFile(File(result.animeImagePath)), next.getParcelableExtra<Uri>("result_uri"))
        }
    }

    @Test
    fun aPremiumStyleStaysLockedForAFreeUser() {
        StubBackend.start(8765).use {
            val viewModel = openWithPhoto().aiArtViewModel
            val categories = awaitValue { viewModel.uiState.value.styleCategories.ifEmpty { null } }

            viewModel.selectEffect(categories[0].effects.first { it.isPremium })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("pop_art", viewModel.uiState.value.selectedStyle?.styleId)
            assertNull(viewModel.uiState.value.progressLoading)
            assertNull(viewModel.uiState.value.currentResult)
        }
    }
}

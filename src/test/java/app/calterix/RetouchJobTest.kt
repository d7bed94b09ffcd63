/*
 * Builds NorviTraRemovedViewModel with four dependencies from the app's Koin graph and loads a
 * synthetic passport cut-out from the cache directory. It then waits on the result flow while
 * StubBackend answers the retouch request. cutOut draws an 80x100 transparent bitmap with a face
 * oval and a shoulder band. startProcessing(100) gives the full retouch, and mirror(40) blends it
 * again at 40%. Each new result is recognised by reference: awaitValue waits for a bitmap that is
 * not the previous one. The failure test overwrites the file after the first load and expects a
 * PassportOption popup with the source bitmap kept.
 */
package app.calterix

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.norvitra.screen.editor.preview.loadImage
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.io.FileOutputStream

/**
 * Retouch (auto light) in the passport preview: the preview's view model loads the cut-out the
 * passport flow hands on (its KEY_REMOVE_DATA), the adjust menu's auto light sends it to
 * api/retouch/v1/, and the retouched image, kept inside the cut-out, is laid over it at the
 * slider's strength.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RetouchJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /** A dim face with a darker shoulder band on a transparent ground, as the passport cut-out. */
    private fun cutOut(face: Int = Color.rgb(150, 110, 90), band: Int = Color.rgb(40, 50, 70)): File {
        // Pixels outside the oval and the band stay at alpha 0, which the corner check at (2, 2)
        // relies on.
        val cutout = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888)
        Canvas(cutout).apply {
            drawOval(RectF(20f, 10f, 60f, 60f), Paint().apply { color = face })
            drawRect(10f, 70f, 70f, 100f, Paint().apply { color = band })
        }
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "passport_cutout.png")
        FileOutputStream(file).use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The preview's view model, built with the app's own dependencies from its Koin graph. */
    private fun previewViewModel(file: File): NorviTraRemovedViewModel {
        val koin = GlobalContext.get()
        // Each positional get resolves one constructor parameter by its type from the graph.
        val viewModel = NorviTraRemovedViewModel(koin.get(), koin.get(), koin.get(), koin.get())
        viewModel.loadImage(NorviTraRemovedImageData(Uri.fromFile(file)))
        return viewModel
    }

    @Test
    fun autoLightRelightsTheCutOutAtTheSlidersStrength() = StubBackend.start(8765).use {
        val viewModel = previewViewModel(cutOut())
        // The first result is the loaded image itself, the same instance as noFilterBitmap.
        val source = awaitValue { viewModel.result.value as Bitmap? }
        assertSame(viewModel.noFilterBitmap, source)

        viewModel.startProcessing(100)
        // takeIf with !== skips the source bitmap still held in result, so only a new bitmap ends
        // the wait.
        val full = awaitValue { (viewModel.result.value as Bitmap?)?.takeIf { it !== source } }
        val face = full.getPixel(40, 35)
        // The face was drawn with red 150; after a full retouch, its centre at (40, 35) must
        // exceed 200.
        assertTrue("the face is lit: $face", Color.red(face) > 200)
        assertEquals(0, Color.alpha(full.getPixel(2, 2)))

        viewModel.mirror(40)
        val partial = awaitValue { (viewModel.result.value as Bitmap?)?.takeIf { it !== full } }
        val blended = Color.red(partial.getPixel(40, 35))
        // At 40% the red must land above the original 150 and below the full result's red. For
        // example, a full red of 230 gives the range 151 until 230, which accepts 151 through 229.
        assertTrue("40% lies between: $blended", blended in 151 until Color.red(face))
    }

    @Test
    fun autoLightKeepsABrownBandBrown() = StubBackend.start(8765).use {
        // The band is drawn as (60, 55, 50), and after relighting its red must still exceed its
        // blue by more than 10.
        val viewModel = previewViewModel(cutOut(face = Color.rgb(200, 170, 60), band = Color.rgb(60, 55, 50)))
        val source = awaitValue { viewModel.result.value as Bitmap? }
        viewModel.startProcessing(100)
        val lit = awaitValue { (viewModel.result.value as Bitmap?)?.takeIf { it !== source } }
        val band = lit.getPixel(40, 85)
        assertTrue("brown, not blue: $band", Color.red(band) > Color.blue(band) + 10)
    }

    @Test
    fun aFailedRetouchShowsItsRetryPopupAndKeepsTheCutOut() = StubBackend.start(8765).use {
        val file = cutOut()
        val viewModel = previewViewModel(file)
        val source = awaitValue { viewModel.result.value as Bitmap? }
        // Overwritten only after the first result, so loading has already succeeded and the
        // retouch run is the step that fails.
        file.writeText("not an image")

        viewModel.startProcessing(100)
        awaitValue { viewModel.popupState.value as? PassportOption }
        // assertSame requires the very same bitmap instance to remain, not just an equal one.
        assertSame(source, viewModel.result.value)
    }
}

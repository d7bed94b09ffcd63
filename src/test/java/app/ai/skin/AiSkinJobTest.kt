/*
 * Runs AiSkinViewModel against StubBackend on a synthetic photo saved as the temp image, then
 * reads its processState. In every test the photo is written before the view model is fetched from
 * Koin. awaitState polls until the state leaves IDLE and SkinLoading, so each test sees the first
 * settled result. A face-like oval gives a SkinPreview with a lightened bitmap and a whitenMask; a
 * plain background gives SkinFailed. The save test calls launchSkin on a shown preview and expects
 * an UnknownErrorPopupContent, an unchanged processState and a SAVED_AI_SKIN_IMAGE_COUNT of zero.
 */
package app.ai.skin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import app.async.AppUtils
import app.image.BitmapUtils
import app.ui.popup.UnknownErrorPopupContent
import prefs.AdContext
import testsupport.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import testsupport.StubBackend
import java.time.Duration

/**
 * AI skin: the picker stores the photo as the temp image and opens AiSkinActivity, whose view model
 * (from the app's Koin graph, as the activity gets it behind its integrity check) sends the photo to
 * api/skin_beauty/v1 and builds the masks its soft-light and skin-tone filters blend over the photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiSkinJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Returns the first state other than IdleState.IDLE and SkinLoading, advancing the main looper
     * and sleeping 10 ms per round. It throws after 60 seconds so that a stalled job fails with a
     * message.
     */
    private fun awaitState(viewModel: AiSkinViewModel): UiState {
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) {
            val state = viewModel.processState.value
            if (state != IdleState.IDLE && state != SkinLoading) return state
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        error("the skin masks did not come within a minute")
    }

    @Test
    fun aFacesSpotsAreLightenedByTheSkinMaskAndTheSkinIsWhitened() {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        // A blue ground, a skin-coloured oval as the face, and a darker dot at (80, 60) inside the
        // oval as a spot.
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).apply {
            drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
            drawCircle(80f, 60f, 3f, Paint().apply { color = Color.rgb(150, 100, 80) })
        }
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)

        StubBackend.start(8765).use {
            val viewModel = GlobalContext.get().get<AiSkinViewModel>()
            val preview = awaitState(viewModel) as SkinPreview

            assertEquals(200, preview.bitmap.width)
            assertTrue(Color.red(preview.bitmap.getPixel(80, 60)) > 135)
            // Outside the face, the ground drawn with red 40 reads back from the preview bitmap
            // with red 0x80.
            assertEquals(0x80, Color.red(preview.bitmap.getPixel(10, 10)))
            // The oval spans x 60–120 and y 30–110, so (100, 80) lies inside it and must be white
            // in the mask, while (10, 10) on the ground must be black.
            assertEquals(Color.WHITE, preview.whitenMask!!.getPixel(100, 80))
            assertEquals(Color.BLACK, preview.whitenMask!!.getPixel(10, 10))
            assertTrue(viewModel.hasFaceLiveData.value)
        }
    }

    /**
     * Saving draws the filters with GPUImage, which needs OpenGL ES 2 (this device has none): the
     * code's own failure path shows the unknown-error popup and the preview stays; no save is counted.
     */
    @Test
    fun savingWithoutOpenGlShowsTheErrorPopupAndKeepsThePreview() {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)

        StubBackend.start(8765).use {
            val viewModel = GlobalContext.get().get<AiSkinViewModel>()
            val preview = awaitState(viewModel) as SkinPreview

            // Called while the preview is shown, so the test can check that the failed save leaves
            // that preview in place.
            viewModel.launchSkin(0.8f, 0.5f)
            val popup = awaitValue { viewModel.popupState.value as? UnknownErrorPopupContent }

            assertTrue(popup is UnknownErrorPopupContent)
            assertEquals(preview, viewModel.processState.value)
            // A zero count means the failed save never reached the counting step.
            assertEquals(0, AppUtils.getIntPref(AdContext.application(), "SAVED_AI_SKIN_IMAGE_COUNT"))
        }
    }

    @Test
    fun aPhotoWithoutAFaceHasNoSkinPreview() {
        // No oval this time: a plain 120x90 ground, for which the job ends in SkinFailed and
        // hasFaceLiveData stays false.
        val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)

        StubBackend.start(8765).use {
            val viewModel = GlobalContext.get().get<AiSkinViewModel>()
            assertEquals(SkinFailed, awaitState(viewModel))
            assertTrue(!viewModel.hasFaceLiveData.value)
        }
    }
}

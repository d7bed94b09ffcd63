package ixvelio.app.remove.screen.profilephoto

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
import ixvelio.app.remove.data.ProfilePhotoConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.time.Duration

/**
 * Profile photo: the picker stores the photo as the temp image and opens ProfilePhotoActivity; behind
 * its integrity check the test joins the view model as onCreate does (the temp image as the origin,
 * then startProcessing: api/passport/v1 cuts the person out), then continues with a white 3:4 photo.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePhotoJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun thePersonIsCutOutAndSetOnTheChosenColour() {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).apply {
            drawOval(RectF(70f, 20f, 130f, 90f), Paint().apply { color = Color.rgb(224, 172, 140) })
            drawRect(RectF(50f, 90f, 150f, 150f), Paint().apply { color = Color.rgb(30, 30, 30) })
        }
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePhotoActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))

        StubBackend.start(8765).use {
            val viewModel = Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent).get().editorViewModel
            viewModel.originUri = Uri.fromFile(viewModel.imageRepository.getTempImageFile())
            viewModel.selectedImage.value = EditingPhotoInfo(viewModel.originUri, 200 / 150f)
            // the screen's event collector: the loading dialog around each step
            val events = mutableListOf<Any?>()
            val screen = GlobalScope.launch(Dispatchers.IO) { (viewModel.eventChannel as Channel<Any?>).consumeEach { events += it } }
            viewModel.startProcessing()
            val cutOut = awaitValue { viewModel.selectedImage.value?.takeIf { it.uri != viewModel.originUri } }
            assertNotEquals(200 / 150f, cutOut.photoRatio)

            runBlocking { viewModel.processPhoto(ProfilePhotoInfo("#FFFFFF", ProfilePhotoConfig.ProfilePhotoRatio("3", "4", "cm"), PhotoGravity.BOTTOM)) }
            val result = BitmapUtils.decodeBitmapFromPath(awaitValue { viewModel.photoState.value.uri }.path!!)
            assertEquals(3 * result.height / 4f, result.width.toFloat(), 2f)
            assertEquals(Color.WHITE, result.getPixel(2, 2))
            val face = result.getPixel(result.width / 2, result.height * 3 / 5)
            assertTrue(Color.red(face) > 180 && Color.blue(face) < 170)
            assertEquals(listOf(CancelableLoading(false), DefaultLoading.instance), events.take(2))
            screen.cancel()
        }
    }

    /** The person on [ground] cut out by api/passport/v1 (startProcessing), then drawn on [colour] as the 3:4 photo. */
    private fun cutOutOn(ground: Int, colour: String): Bitmap {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(ground)
        Canvas(photo).apply {
            drawOval(RectF(70f, 20f, 130f, 90f), Paint().apply { color = Color.rgb(224, 172, 140) })
            drawRect(RectF(50f, 90f, 150f, 150f), Paint().apply { color = Color.rgb(30, 30, 30) })
        }
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePhotoActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
        StubBackend.start(8765).use {
            val viewModel = Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent).get().editorViewModel
            viewModel.originUri = Uri.fromFile(viewModel.imageRepository.getTempImageFile())
            val screen = GlobalScope.launch(Dispatchers.IO) { (viewModel.eventChannel as Channel<Any?>).consumeEach { } }
            viewModel.startProcessing()
            awaitValue { viewModel.selectedImage.value }
            screen.cancel()
            return viewModel.renderPhoto(ProfilePhotoInfo(colour, ProfilePhotoConfig.ProfilePhotoRatio("3", "4", "cm"), PhotoGravity.BOTTOM))
        }
    }

    @Test
    fun theChosenColourShowsInTheCutOutsCorners() {
        val result = cutOutOn(Color.rgb(40, 80, 200), "#FF0000")
        assertEquals(Color.RED, result.getPixel(2, result.height - 3))
    }

    @Test
    fun aSkinFaceOnAGreyGreenWallStaysInTheCutOut() {
        val result = cutOutOn(Color.rgb(150, 160, 140), "#FF0000")
        val face = result.getPixel(result.width / 2, result.height * 3 / 5)
        assertTrue("the face is kept: $face", Color.green(face) > 140)
    }
}

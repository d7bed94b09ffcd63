/*
 * Runs RestorationActivity against the stub backend without its onCreate: tests build the
 * activity, take its screen view model and wait with awaitValue for the paths its uiState reports.
 * Test photos are drawn in code and saved as the temp image that the intent's uri names, and the
 * restored bitmap is sampled at chosen pixels to check contrast and colour. openBehindTheCheck
 * wires the content, tab listeners, photo fragment and started job by hand so the tabs can be
 * clicked and the media container read; mp4LengthMs reads the video's length from the file for
 * comparison with the player.
 */
package qualedor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.image.BitmapUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.PickerSteps
import ixvelio.app.remove.screen.restore.RestorationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restoration.RestorationFragment
import restoration.RestorationStartedJob
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * Restore an old photo and animate it: the picker stores the faded photo as the temp image and opens
 * RestorationActivity (behind its integrity check the test takes the activity's view model, which
 * restores the photo at once); the video tab's ensureLoaded generates the video and keeps its file;
 * done hands the restored photo to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestorationJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /** The picker's intent on a faded portrait (a grey-brown oval on a grey-brown ground), stored as the temp image. */
    private fun aFadedPortrait(): Intent {
        // A 200x150 ground of rgb(120, 110, 100) with an oval spanning (60,30) to (120,110) in
        // rgb(150, 140, 125): the oval is only 30 brighter in red.
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(120, 110, 100))
        Canvas(photo).drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(150, 140, 125) })
        // Saved as PNG, so the image the activity loads through the uri is lossless.
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        return Intent(ApplicationProvider.getApplicationContext(), RestorationActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
    }

    @Test
    fun theFadedPhotoGetsItsContrastBackThenItsVideo() {
        val intent = aFadedPortrait()

        StubBackend.start(8765).use {
            val activity = Robolectric.buildActivity(RestorationActivity::class.java, intent).get()
            val viewModel = activity.getScreenViewModel()
            val restoredPath = awaitValue { viewModel.uiState.value.outputFilePath }
            val restored = BitmapUtils.decodeBitmapFromPath(restoredPath)
            // (10, 10) lies on the ground and (90, 70) at the oval's centre: red must move from
            // 120 below 100 and from 150 above 170, widening a gap of 30 to over 70.
            assertTrue(Color.red(restored.getPixel(10, 10)) < 100)
            assertTrue(Color.red(restored.getPixel(90, 70)) > 170)

            viewModel.ensureLoaded()
            val video = awaitValue { viewModel.uiState.value.videoInternalStoragePath }
            assertTrue(File(video).length() > 0)

            // saveResult must start the editor with the restored file's uri under result_uri.
            activity.saveResult()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(Uri.fromFile(File(restoredPath)), next.getParcelableExtra<Uri>("result_uri"))
        }
    }

    @Test
    fun aBrownGroundStaysBrown() {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        // A dark warm ground rgb(60, 55, 50), red 10 above blue, with a yellow oval and a
        // near-black square at (150,100) to (190,140).
        photo.eraseColor(Color.rgb(60, 55, 50))
        Canvas(photo).apply {
            drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(200, 170, 60) })
            drawRect(RectF(150f, 100f, 190f, 140f), Paint().apply { color = Color.rgb(25, 25, 30) })
        }
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), RestorationActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))

        StubBackend.start(8765).use {
            val viewModel = Robolectric.buildActivity(RestorationActivity::class.java, intent).get().getScreenViewModel()
            val ground = BitmapUtils.decodeBitmapFromPath(awaitValue { viewModel.uiState.value.outputFilePath }).getPixel(10, 10)
            // The ground's red must stay more than 10 above its blue, so its warm cast may not
            // shrink toward a neutral or blue grey.
            assertTrue("brown, not blue: $ground", Color.red(ground) > Color.blue(ground) + 10)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTopRowShowsPhotoVideoAndRestoreAgainApartAt720x1280() {
        val screen = Robolectric.buildActivity(RestorationActivity::class.java).get()
        screen.setContentView(screen.getBinding().root)
        val b = screen.getBinding()
        // Measured exactly at 720x1280 px, the qualifiers' 360x640 dp at two pixels per dp.
        b.root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        b.root.layout(0, 0, 720, 1280)
        // the words of what the code binds them to: the photo tab, the video tab, load() again
        assertEquals(listOf("Photo", "Video", "Restore again"), listOf(b.btnUndo, b.btnCompare, b.btnSave).map { it.text.toString() })
        val row = listOf(b.btnBack, b.btnUndo, b.btnCompare, b.btnSave).map { view -> android.graphics.Rect(view.left, view.top, view.right, view.bottom) }
        // Every button must have a positive size at the top edge, and each one's right edge may
        // not pass the next one's left, so the four sit in order without overlap.
        assertTrue("$row", row.all { it.width() > 0 && it.height() > 0 && it.top == 0 } && row.zipWithNext().all { (left, right) -> left.right <= right.left })
    }

    /**
     * The screen built from [intent] and joined behind its integrity check as onCreate joins it (its content, the
     * top row's photo and video tabs, the photo result in the media container, the started job), then started.
     */
    private fun openBehindTheCheck(intent: Intent): RestorationActivity {
        val controller = Robolectric.buildActivity(RestorationActivity::class.java, intent)
        val screen = controller.get()
        PickerSteps.attachFragmentHost(screen)
        screen.setContentView(screen.getBinding().root)
        // btnUndo leads to the photo tab and btnCompare to the video tab, which the clicks in the
        // video-tab test rely on.
        screen.getBinding().btnUndo.setOnClickListener(RestorationClickListener(screen, 2))
        screen.getBinding().btnCompare.setOnClickListener(RestorationClickListener(screen, 3))
        screen.showRestorationFragment()
        AppUtils.launchWithActivityLifecycle(screen, RestorationStartedJob(screen, null))
        PickerSteps.resumeFragments(screen)
        controller.visible()
        return screen
    }

    /** The movie's length in ms as the MP4 file states it (its mvhd box: version, flags, times, timescale, duration). */
    private fun mp4LengthMs(file: File): Long {
        val bytes = file.readBytes()
        // ISO-8859-1 maps each byte to one char, so each 4-byte window is compared with the box
        // type and at points just past it, at the version byte; first throws if the file has no
        // mvhd.
        val at = (0 until bytes.size - 4).first { String(bytes, it, 4, Charsets.ISO_8859_1) == "mvhd" } + 4
        val box = ByteBuffer.wrap(bytes, at, bytes.size - at)
        val version = box.get().toInt()
        // Skips 3 flag bytes and the creation and modification times, 4 bytes each in version 0
        // and 8 in version 1.
        box.position(box.position() + 3 + if (version == 0) 8 else 16)
        val scale = box.int.toLong()
        // Multiplying before dividing keeps millisecond precision: a timescale of 600 and a
        // duration of 1800 give 1800 * 1000 / 600 = 3000 ms.
        return (if (version == 0) box.int.toLong() else box.long) * 1000 / scale
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theVideoTabPlaysTheRestoredPhotosVideoAndThePhotoTabShowsThePhotoAgain() {
        StubBackend.start(8765).use {
            val screen = openBehindTheCheck(aFadedPortrait())
            val viewModel = screen.getScreenViewModel()
            val restored = BitmapUtils.decodeBitmapFromPath(awaitValue { viewModel.uiState.value.outputFilePath })

            screen.getBinding().btnCompare.performClick()
            // Idling the main looper runs what the click queued before the container is inspected.
            shadowOf(Looper.getMainLooper()).idle()
            val container = screen.findViewById<View>(R.id.media_container)
            val playerView = screen.supportFragmentManager.findFragmentById(R.id.media_container)?.view?.findViewById<PlayerView>(R.id.video_view)
            assertTrue("the Video tab shows the video result in the media container", playerView != null)
            // the video asked of api/video/v1/generate, kept in the app's videos folder, played from its file
            val video = awaitValue { viewModel.uiState.value.videoInternalStoragePath }
            // The player is awaited until it reports STATE_READY, when its media item and duration
            // are known.
            val player = awaitValue { playerView!!.player?.takeIf { it.playbackState == Player.STATE_READY } }
            assertEquals(Uri.parse(video), player.currentMediaItem?.localConfiguration?.uri)
            assertEquals(mp4LengthMs(File(video)), player.duration)
            // The player view must fill the media container exactly.
            assertEquals(container.width to container.height, playerView!!.width to playerView.height)

            screen.getBinding().btnUndo.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val photo = screen.supportFragmentManager.findFragmentById(R.id.media_container)
            assertTrue("the Photo tab shows the photo result: $photo", photo is RestorationFragment)
            // The drawable is awaited because it may not be set yet; its intrinsic size matching
            // the restored bitmap shows the photo is shown at full size.
            val shown = awaitValue { (photo!!.view as ImageView).drawable }
            assertEquals(restored.width to restored.height, shown.intrinsicWidth to shown.intrinsicHeight)
        }
    }
}

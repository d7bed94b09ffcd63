/*
 * Runs the enhance screen under Robolectric against a stub backend that each test starts on port
 * 8765 and closes through use. Each test stores a drawn photo as the temp image and builds
 * EnhanceImageActivity from an intent carrying that file's URI. It then waits on the activity's
 * view model flows (enhancedImageState, facesState, actionFlow) until the backend has answered.
 * Layout and slider tests first call openBehindTheCheck, which does the view wiring that onCreate
 * would do, and then showTheResultOf, which taps a preset and waits until the slider shows the new
 * result.
 */
package enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.image.BitmapUtils
import prefs.AdContext
import app.removebg.state.RemoveBgStates
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.enhance.FacesController
import ixvelio.app.remove.screen.picker.PickerSteps
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * Enhance a photo: the picker stores the photo as the temp image and opens EnhanceImageActivity (its
 * integrity check refuses under Robolectric, so the test begins behind it with the activity's view
 * model); the stub backend upscales the upload and finds the face, the screen draws the face option on
 * the upscaled image, and done hands the result to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceImageTest {
    /**
     * JUnit runs this after every test, including one whose assertion failed part-way.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /** A blue photo with a skin-coloured face. */
    private fun drawPhoto(): Bitmap {
        // The canvas is 200x150 and blue, with a skin oval over x 60..120 and y 30..110 centred at
        // (90, 70). In the 400x300 result, pixel (180, 140) maps back to (90, 70) on the face, and
        // (10, 10) maps to (5, 5) on the blue ground.
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
        return photo
    }

    /** [photo], stored where the picker stores the picked photo. */
    private fun pickPhoto(photo: Bitmap = drawPhoto()): Intent {
        // The photo is saved as JPEG to the temp path, and the intent points at the temp file
        // through a file URI, as the picker would hand it on.
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.JPEG)
        return Intent(ApplicationProvider.getApplicationContext(), EnhanceImageActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
    }

    /** The screen as its onCreate joins it behind the check: the content, the face list, the option labels, the presets' clicks, the slider's listener, the collectors. */
    private fun openBehindTheCheck(intent: Intent): EnhanceImageActivity {
        // get() returns the activity without calling onCreate, so every step below does by hand
        // what the screen's creation would do.
        val controller = Robolectric.buildActivity(EnhanceImageActivity::class.java, intent)
        val activity = controller.get()
        PickerSteps.attachFragmentHost(activity)
        activity.setContentView(activity.binding.root)
        // The face controller reports to the activity, and it must exist before rvFace is given it
        // as its controller.
        activity.faceController = FacesController(activity).also { it.setListener(activity) }
        activity.binding.rvFace.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        activity.binding.rvFace.setController(activity.faceController)
        // selectedImages must be assigned before the next line labels it. The labels use index +
        // 1, so tvResult1 reads "Enhance option 1", as the layout test expects.
        activity.selectedImages = listOf(activity.binding.tvResult1, activity.binding.tvResult2, activity.binding.tvResult3)
        activity.selectedImages.forEachIndexed { index, view -> view.text = activity.getString(R.string.editor_enhance_option_title, index + 1) }
        activity.binding.tvPreset2X.setOnClickListener(TutorialClickListener(activity, 8))
        activity.binding.tvPreset4X.setOnClickListener(TutorialClickListener(activity, 9))
        activity.binding.vSnapPad.listener = activity
        // The collectors are launched before visible(), so they are already running when the
        // screen first lays out.
        activity.lifecycleScope.launch { activity.collectWhileStarted() }
        PickerSteps.resumeFragments(activity)
        // Making the activity visible attaches its window. Views are then measured and laid out,
        // which box() and draw() in the tests need.
        controller.visible()
        return activity
    }

    /**
     * The photo shows 100 ms after it is set; the stub answers the first enhance within that time (a device's
     * upload takes longer), so the photo is let show first and the user then taps [preset]: its result, once
     * the slider shows it beside the photo.
     */
    private fun showTheResultOf(activity: EnhanceImageActivity, preset: View): String {
        // The first result comes from the enhance that starts on its own when the screen opens. It
        // is kept so the wait after the tap can tell the preset's result apart from it.
        val first = awaitValue { activity.enhanceViewModel.enhancedImageState.value }
        // Idling 200 ms covers the 100 ms display delay, so the photo is on screen before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        preset.performClick()
        val enhanced = awaitValue { activity.enhanceViewModel.enhancedImageState.value?.takeIf { it != first } }
        val slider = activity.binding.vSnapPad.views
        val width = BitmapUtils.decodeBitmapFromPath(enhanced).width
        // The wait ends only when the after image holds a bitmap as wide as the decoded result and
        // the before image has a drawable, which means both sides of the slider are filled.
        awaitValue { (slider.afterImageViewId.drawable as? BitmapDrawable)?.takeIf { it.bitmap.width == width && slider.beforeImageViewId.drawable != null } }
        // Two more seconds of main-looper time let any delayed posts run before the views are
        // measured or drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return enhanced
    }

    @Test
    fun theEnhancedPhotoIsUpscaledWithItsFaceAndHandedToTheEditor() {
        // use closes the backend when the block ends, even if an assertion throws.
        StubBackend.start(8765).use {
            val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java, pickPhoto()).get()
            val viewModel = activity.enhanceViewModel

            val enhanced = awaitValue { viewModel.enhancedImageState.value }
            val result = BitmapUtils.decodeBitmapFromPath(enhanced)
            // 200x150 in, 400x300 out: the enhance that runs on open doubles each side.
            assertEquals(400, result.width)
            assertEquals(300, result.height)
            assertTrue(Color.blue(result.getPixel(10, 10)) > 150)
            assertTrue(Color.red(result.getPixel(180, 140)) > 180)
            // The one drawn oval is found as a single face with index 0.
            assertEquals(listOf(0), viewModel.facesState.value.faces.map { it.index })
            assertFalse(viewModel.isProcessing)

            // saveResult should start MainEditorActivity with result_uri set to the enhanced file.
            // The shadow records that start instead of launching it.
            activity.saveResult()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(Uri.fromFile(File(enhanced)), next.getParcelableExtra<Uri>("result_uri"))
        }
    }

    @Test
    fun theOptionChosenForTheSelectedFaceShowsOnIt() {
        StubBackend.start(8765).use {
            val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java, pickPhoto()).get()
            val viewModel = activity.enhanceViewModel
            val whole = awaitValue { viewModel.enhancedImageState.value }
            // Each wait below looks for a path different from the one before. This matches the
            // results in order: whole image, then the face's first option, then option 3.
            viewModel.onStateChanged(EnhanceManager(0)) // the face's click in FacesController
            val option1 = awaitValue { viewModel.enhancedImageState.value?.takeIf { it != whole } }
            activity.onErrorAction(ModelOption(2))
            val option3 = awaitValue { viewModel.enhancedImageState.value?.takeIf { it != option1 } }
            // The centre pixels are compared, and a rise of more than 5 in red counts as the
            // stronger contrast.
            val before = BitmapUtils.decodeBitmapFromPath(option1).let { it.getPixel(it.width / 2, it.height / 2) }
            val after = BitmapUtils.decodeBitmapFromPath(option3).let { it.getPixel(it.width / 2, it.height / 2) }
            assertTrue("option 3's stronger contrast: $before -> $after", Color.red(after) > Color.red(before) + 5)
        }
    }

    @Test
    fun aPaidUsersEnhanceGoesToTheProEndpointAndUnlocksEveryFace() {
        // Two ovals, over x 20..90 and x 150..210, are far enough apart to be found as two faces,
        // indices 0 and 1.
        val photo = Bitmap.createBitmap(240, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        val skin = Paint().apply { color = Color.rgb(224, 172, 140) }
        Canvas(photo).apply {
            drawOval(RectF(20f, 30f, 90f, 120f), skin)
            drawOval(RectF(150f, 40f, 210f, 110f), skin)
        }
        // This photo is saved as PNG, unlike pickPhoto's JPEG.
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), EnhanceImageActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))

        StubBackend.start(8765).use {
            // paid, as the billing flow records it (set by the test): the free endpoint would lock the second face
            AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", true)
            // The pref is written before the activity is built, because building it is enough to
            // start the enhance, as the first test shows by waiting right after get().
            val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).get()
            val viewModel = activity.enhanceViewModel

            awaitValue { viewModel.enhancedImageState.value }
            val faces = viewModel.facesState.value.faces
            assertEquals(listOf(0, 1), faces.map { it.index })
            // Both faces are selectable, none locked.
            assertEquals(listOf(true, true), faces.map { it.selectable })
        }
    }

    @Test
    fun aFailedUploadEndsInTheErrorStateWithoutAResult() {
        StubBackend.start(8765).use {
            val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java, pickPhoto()).get()
            // The temp file is overwritten after the activity is built. The upload then reads
            // bytes that are not an image.
            BitmapUtils.getTempImageFile().writeText("not an image")
            val viewModel = activity.enhanceViewModel

            // The test waits up to 60 s for the first state in actionFlow that is not LOADING, and
            // expects that state to be ERROR.
            val state = runBlocking { withTimeout(60_000) { viewModel.actionFlow.first { it != RemoveBgStates.LOADING } } }
            assertEquals(RemoveBgStates.ERROR, state)
            assertEquals(null, viewModel.enhancedImageState.value)
            assertFalse(viewModel.isProcessing)
            // After the error there is no enhanced path, processing has stopped, and the original
            // image is still set.
            assertNotNull(viewModel.originalImageState.value)
        }
    }

    /**
     * 360x640 dp at xhdpi (2x) gives a 720x1280 px screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun thePhotoAndItsResultShowInTheMiddleAndTheNumberedOptionsLieBelowThePresets() {
        StubBackend.start(8765).use {
            val activity = openBehindTheCheck(pickPhoto())
            val enhanced = showTheResultOf(activity, activity.binding.tvPreset2X)
            val slider = activity.binding.vSnapPad.views

            val root = activity.binding.root
            // Each view's drawing rect is mapped into the root's coordinates, so rects taken from
            // different parents can be compared.
            fun box(view: View) = android.graphics.Rect().also { view.getDrawingRect(it); root.offsetDescendantRectToMyCoords(view, it) }
            val pad = box(activity.binding.vSnapPad)
            val before = box(slider.beforeImageViewId)
            assertTrue("before $before in $pad", before.width() > 0 && before.height() > 0 && pad.contains(before))
            assertTrue("the result shows", slider.afterImageViewId.isShown && slider.afterImageViewId.width > 0)
            assertEquals(400, BitmapUtils.decodeBitmapFromPath(enhanced).width)
            val drawn = Bitmap.createBitmap(pad.width(), pad.height(), Bitmap.Config.ARGB_8888).also { activity.binding.vSnapPad.draw(Canvas(it)) }
            val middle = drawn.getPixel(drawn.width / 2, drawn.height / 2)
            // The photo's centre (100, 75) lies inside the face oval, so the middle of the drawn
            // pad should be skin: red above 180 and blue below 170.
            assertTrue("the face in the middle: ${Integer.toHexString(middle)}", Color.red(middle) > 180 && Color.blue(middle) < 170)

            assertEquals(listOf("Enhance option 1", "Enhance option 2", "Enhance option 3"), activity.selectedImages.map { it.text.toString() })
            val presets = box(activity.binding.tvPreset2X)
            val labels = box(activity.binding.tvResult1)
            // From top to bottom the test expects the pad, then the presets, then the option
            // labels, then the face list, with no overlap.
            assertTrue("presets $presets, labels $labels", pad.bottom <= presets.top && presets.bottom <= labels.top && labels.bottom <= box(activity.binding.rvFace).top)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aFourTimesEnhanceKeepsThePortraitsFaceWhereThePhotoHasIt() {
        // The portrait is a 300x400 green ground with a skin face oval and two dark eyes.
        val portrait = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        portrait.eraseColor(Color.rgb(60, 150, 90))
        Canvas(portrait).apply {
            drawOval(RectF(90f, 100f, 210f, 280f), Paint().apply { color = Color.rgb(224, 172, 140) })
            drawCircle(125f, 170f, 8f, Paint().apply { color = Color.rgb(40, 30, 30) })
            drawCircle(175f, 170f, 8f, Paint().apply { color = Color.rgb(40, 30, 30) })
        }
        StubBackend.start(8765).use {
            // 4x is for paid users: paid, as the billing flow records it (set by the test)
            AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", true)
            val activity = openBehindTheCheck(pickPhoto(portrait))
            val enhanced = showTheResultOf(activity, activity.binding.tvPreset4X)

            // The 4x result (1200 px wide) is scaled back to 300x400, so it can be compared with
            // the photo pixel by pixel.
            val shown = Bitmap.createScaledBitmap(BitmapUtils.decodeBitmapFromPath(enhanced), 300, 400, true)
            // A pixel counts as face when its red is above 140. Skin has red 224, while the ground
            // (60) and the eyes (40) fall below.
            fun skin(bitmap: Bitmap) = IntArray(300 * 400).also { bitmap.getPixels(it, 0, 300, 0, 0, 300, 400) }.map { Color.red(it) > 140 }
            val misplaced = skin(shown).zip(skin(portrait)).count { (a, b) -> a != b }
            // 2400 is 2% of the 120000 pixels.
            assertTrue("pixels whose face or ground differs from the photo's: $misplaced of 120000", misplaced < 2400)
            // 1200 is the photo's 300 px width times 4.
            assertEquals(1200, BitmapUtils.decodeBitmapFromPath(enhanced).width)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aDragOnTheSliderMovesItsThumbDividerAndClip() {
        StubBackend.start(8765).use {
            val activity = openBehindTheCheck(pickPhoto())
            showTheResultOf(activity, activity.binding.tvPreset2X)
            val pad = activity.binding.vSnapPad
            val slider = pad.views
            val y = pad.height / 2f
            val finger = pad.width * 0.7f
            fun touch(action: Int, x: Float) = pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            touch(MotionEvent.ACTION_DOWN, pad.width * 0.3f)
            // The finger moves from 30% to 70% of the width in ten steps of 4% each (0.3 + 0.04 *
            // 10 = 0.7), and is lifted at 70%.
            for (step in 1..10) touch(MotionEvent.ACTION_MOVE, pad.width * (0.3f + 0.04f * step))
            touch(MotionEvent.ACTION_UP, finger)
            // Idling runs whatever the touch handling posted, before positions are read.
            shadowOf(Looper.getMainLooper()).idle()

            // The tolerance is a twentieth of the pad's width: a pad 700 px wide allows 35 px.
            val near = pad.width / 20
            // left plus translationX gives where the thumb is drawn, not where it was laid out.
            val thumb = slider.viewThumb.left + slider.viewThumb.translationX
            val divider = slider.seekbarDivider.left + slider.seekbarDivider.translationX
            val clip = slider.flAfter.clipBounds
            assertTrue("progress ${slider.seekbar.progress}, thumb at $thumb, divider at $divider, finger at $finger", abs(thumb - finger) < near && abs(divider - finger) < near)
            // The after layer should be clipped from the finger's x, and the before layer up to
            // it.
            assertTrue("after clipped from ${clip?.left}, before to ${slider.flBefore.clipBounds?.right}", clip != null && abs(clip.left - finger) < near && abs(slider.flBefore.clipBounds.right - finger) < near)
        }
    }
}

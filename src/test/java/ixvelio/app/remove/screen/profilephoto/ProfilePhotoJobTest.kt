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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import app.slider.EditorViewFactory
import ixvelio.app.remove.customview.EditorBottomBar
import android.widget.TextView
import app.image.AppConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.PickerSteps
import kotlinx.coroutines.flow.update
import androidx.lifecycle.lifecycleScope
import org.robolectric.shadows.ShadowDialog
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.time.Duration

/**
 * Profile photo: the picker stores the photo as the temp image and opens ProfilePhotoActivity; behind
 * its integrity check the test joins the view model as onCreate does (the temp image as the origin,
 * then startProcessing: api/passport/v1 cuts the person out), then continues with a white 3:4 photo;
 * on the screen itself (its views and observers joined as onCreate joins them) the lists show the
 * config's colours and ratios, a picked colour shows under the cut-out, and done saves the photo and
 * opens the editor with it.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePhotoJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun thePersonIsCutOutAndSetOnTheChosenColour() {
        val intent = personOverABlueWall()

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

    /** A view (the photo frame, a dialog) as the screen draws it. */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The picker's intent on a person over a blue wall, the photo stored as the temp image. */
    private fun personOverABlueWall(): Intent {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).apply {
            drawOval(RectF(70f, 20f, 130f, 90f), Paint().apply { color = Color.rgb(224, 172, 140) })
            drawRect(RectF(50f, 90f, 150f, 150f), Paint().apply { color = Color.rgb(30, 30, 30) })
        }
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        return Intent(ApplicationProvider.getApplicationContext(), ProfilePhotoActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
    }

    /** The screen built from [intent], its fragments hosted and its content set, as onCreate begins behind the check. */
    private fun openBehindTheCheck(intent: Intent): Pair<org.robolectric.android.controller.ActivityController<ProfilePhotoActivity>, ProfilePhotoActivity> {
        val controller = Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent)
        val screen = controller.get()
        PickerSteps.attachFragmentHost(screen)
        screen.setContentView(screen.binding.root)
        return controller to screen
    }

    /**
     * The screen opened from the picker's intent on a person over a blue wall (the photo stored as the temp
     * image), joined behind its integrity check as onCreate joins it, started, and run until api/passport's
     * cut-out is shown; [run] is given the screen while the stub backend runs.
     */
    private fun onTheCutOut(run: (ProfilePhotoActivity) -> Unit) {
        StartedApp.startAsTheApplicationDoes()
        val intent = personOverABlueWall()
        StubBackend.start(8765).use {
            val (controller, screen) = openBehindTheCheck(intent)
            // then the temp image (no EXTRA_STREAM) and its ratio, the cut-out, the views
            val viewModel = screen.editorViewModel
            viewModel.originUri = Uri.fromFile(viewModel.imageRepository.getTempImageFile())
            val size = viewModel.imageRepository.loadImageFromUri(viewModel.originUri)!!
            viewModel.selectedImage.update { EditingPhotoInfo(viewModel.originUri, size.first / size.second.toFloat()) }
            // the screen's event collector: the loading dialog around each step
            val events = GlobalScope.launch(Dispatchers.IO) { (viewModel.eventChannel as Channel<Any?>).consumeEach { } }
            viewModel.startProcessing()
            screen.initViews()
            screen.observeViewModel()
            PickerSteps.resumeFragments(screen)
            controller.visible()
            awaitValue { viewModel.selectedImage.value?.takeIf { it.uri != viewModel.originUri } }
            shadowOf(Looper.getMainLooper()).idle()
            run(screen)
            events.cancel()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theListsShowTheConfigsColoursAndRatiosAndAPickedColourShowsUnderTheCutOut() {
        onTheCutOut { screen ->
            val config = AppConfig.getProfilePhotoConfig()
            val colours = screen.binding.colorList
            assertEquals(config.colors!!.size, colours.childCount)
            val ratios = screen.binding.ratioList
            assertEquals(config.ratios!!.size, ratios.adapter!!.itemCount)
            assertEquals(config.ratios!!.take(ratios.childCount).map { it.text },
                (0 until ratios.childCount).map { (ratios.getChildAt(it) as TextView).text.toString() })

            colours.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val frame = drawn(screen.binding.photoFrame)
            // the cut-out's cleared wall shows the picked colour, the person stays over it
            assertEquals(Color.parseColor(config.colors!![1]), frame.getPixel(3, 3))
            val face = frame.getPixel(frame.width / 2, frame.height / 3)
            assertTrue("the face shows: ${Integer.toHexString(face)}", Color.red(face) > 180 && Color.blue(face) < 170)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun donePutsThePersonOnThePickedColourAndRatioAndOpensTheEditorWithIt() {
        onTheCutOut { screen ->
            val config = AppConfig.getProfilePhotoConfig()
            screen.binding.colorList.getChildAt(3).performClick()
            screen.binding.ratioList.getChildAt(2).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            screen.binding.bottomBar.findViewById<View>(R.id.done).performClick()

            val next = awaitValue { shadowOf(screen).nextStartedActivity }
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(Uri.fromFile(BitmapUtils.getTempImageFile()), next.getParcelableExtra<Uri>("uri"))
            val saved = BitmapUtils.decodeBitmapFromPath(next.getParcelableExtra<Uri>("result_uri")!!.path!!)
            val ratio = config.ratios!![2]
            assertEquals(ratio.width.toFloat() / ratio.height.toFloat(), saved.width / saved.height.toFloat(), 0.01f)
            val corner = saved.getPixel(2, 2)
            assertTrue("the picked black: ${Integer.toHexString(corner)}", Color.red(corner) + Color.green(corner) + Color.blue(corner) < 24)
            assertEquals("#000000", config.colors!![3])
        }
    }

    /** The screen's bottom bar (no apply) shows its save once; the bar the editor's factory makes for the adjust menu shows Apply. */
    @Test
    fun theBottomBarShowsSaveOnceAndTheFactorysBarItsApply() {
        val screen = Robolectric.buildActivity(ProfilePhotoActivity::class.java).get()
        screen.setContentView(screen.binding.root)
        screen.setupBottomBar(screen.binding.bottomBar, R.string.home_all_tool_passport_maker)
        fun shown(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(1, shown(screen.binding.bottomBar).count { it == "Save" })
        assertEquals(listOf("Adjust", "Apply"), shown(EditorViewFactory(screen, 5)() as EditorBottomBar))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theScreensViewsStandApartAt720x1280() {
        val screen = Robolectric.buildActivity(ProfilePhotoActivity::class.java).get()
        screen.setContentView(screen.binding.root)
        screen.setupBottomBar(screen.binding.bottomBar, R.string.home_all_tool_passport_maker)
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        fun box(view: View) = android.graphics.Rect().also { view.getDrawingRect(it); root.offsetDescendantRectToMyCoords(view, it) }
        val b = screen.binding
        val back = box(b.backButton)
        val frame = box(b.photoFrame)
        val colours = box(b.colorList)
        val ratios = box(b.ratioList)
        val bar = box(b.bottomBar)
        val retry = box(b.retryButton)
        // the back button at the top, the photo in the middle, then the full-width lists and the bottom bar
        assertTrue("back $back", back.width() > 0 && back.height() > 0 && back.bottom <= frame.top)
        assertTrue("frame $frame", frame.width() > 400 && frame.height() > 600)
        assertTrue("retry $retry", retry.width() > 0 && retry.height() > 0 && frame.contains(retry))
        assertEquals(listOf(720, 720, 720), listOf(colours.width(), ratios.width(), bar.width()))
        assertTrue(frame.bottom <= colours.top && colours.bottom <= ratios.top && ratios.bottom <= bar.top && bar.bottom == 1280)
        assertTrue(colours.height() > 0 && ratios.height() > 0 && bar.height() > 0)
        for (button in listOf(R.id.close, R.id.done)) {
            val view = box(b.bottomBar.findViewById(button))
            assertTrue("$view", view.width() > 0 && view.height() > 0 && bar.contains(view))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aPhotoWithNoFaceShowsTheNoFaceMessage() {
        StartedApp.startAsTheApplicationDoes()
        // the picker's intent, its photo a plain blue wall
        val intent = personOverABlueWall()
        BitmapUtils.saveBitmapToPath(Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 80, 200)) },
            BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        StubBackend.start(8765).use {
            val (controller, screen) = openBehindTheCheck(intent)
            // then BaseActivity's event collector, the photo's processing
            val viewModel = screen.editorViewModel
            screen.lifecycleScope.launch { (viewModel.events as kotlinx.coroutines.flow.Flow<Any?>).collect { screen.handleEvent(it) } }
            viewModel.originUri = Uri.fromFile(viewModel.imageRepository.getTempImageFile())
            PickerSteps.resumeFragments(screen)
            controller.visible()
            viewModel.startProcessing()
            val message = awaitValue { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tvMessage) } }
            assertEquals("No face was found in this photo.", message.text.toString())
            // the dialog takes most of the 720 px wide screen: its title on one line
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("${message.rootView.width}", message.rootView.width >= 720 * 65 / 100)
            assertEquals(1, message.rootView.findViewById<TextView>(R.id.tvTitle).lineCount)
            // drawn, a white panel with small rounded corners: its corner pixel clear, white 20 px in from its corners
            val dialog = drawn(message.rootView)
            assertEquals(Color.TRANSPARENT, dialog.getPixel(0, 0))
            assertEquals(listOf(Color.WHITE, Color.WHITE), listOf(dialog.getPixel(20, 20), dialog.getPixel(dialog.width - 21, dialog.height - 21)))
        }
    }
}

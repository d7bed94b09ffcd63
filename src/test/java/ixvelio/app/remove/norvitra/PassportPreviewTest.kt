/*
 * Drives the passport preview screen without ever creating it. preview() builds the activity from
 * an intent carrying the template and the removed-image data. It wires the view model's result
 * flow inside a separately started host, loads the image and lays the root out at 1080 x 1920.
 * Each test first waits through awaitValue for the view model's _resultState3 bitmap, because
 * layout sizes, touch targets and the saved file depend on it. The touch tests share pinchStart,
 * which puts two fingers down 100 px apart across the centre of binding.d and then sends moves to
 * its parent.
 */
package ixvelio.app.remove.norvitra

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.calterix.PassportOption
import app.calterix.PreviewClickHandler
import app.calterix._resultState3
import app.di4.PassportTemplateRepository
import app.image.BitmapUtils
import com.bumptech.glide.c_2
import ec.observeFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.loadImage
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.picker.PickerSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.io.FileOutputStream

/**
 * The passport maker's preview, behind its integrity check (which refuses under Robolectric): opened
 * by the remove-background step's next with the fitted cut-out and the format, it shows the cut-out,
 * relights it on the stub backend's api/retouch/v1 (auto light, at the slider's strength), and its
 * next saves the cut-out in the format's ratio and opens the editor on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportPreviewTest {
    /**
     * Pairs with startAsTheApplicationDoes below: each test starts from the app's start-up state
     * and calls reset once it ends.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * This is a getter rather than a stored field, so every read returns the application of the
     * test currently running.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    /**
     * The lookup uses first, which throws NoSuchElementException when no bundled template has the
     * id, so a wrong id fails the test during set-up.
     */
    private fun template(id: String): PassportTemplate = passportTemplate(id)

    /**
     * The cut-out is a 300 x 300 square with a disc of rgb(90, 60, 60). The first test expects
     * exactly that colour back in the saved file, which holds only because PNG is lossless.
     */
    private fun cutOut(): Uri = passportCutOut(Color.rgb(90, 60, 60))

    /**
     * The preview from the remove-background step's intent, joined as its onCreate, onSetupHook (its
     * collector, in a started host: the screen itself is never created) and onPostCreateHook do it,
     * laid out on a phone's screen.
     */
    private fun preview(template: PassportTemplate, data: NorviTraRemovedImageData): NorviTraEditorPreviewActivity {
        // These are the same two extra keys that the remove-background step puts on its intent to
        // this screen, so the screen reads them as it does in the app.
        val intent = Intent(app, NorviTraEditorPreviewActivity::class.java)
            .putExtra("KEY_TEMPLATE", template)
            .putExtra("KEY_REMOVE_DATA", data)
        // get() without create() makes the activity object but runs none of its lifecycle, so
        // every part of set-up below is done by hand.
        val screen = Robolectric.buildActivity(NorviTraEditorPreviewActivity::class.java, intent).get()
        screen.setTheme(R.style.Theme_IxveLio)
        // A plain ComponentActivity taken through setup() gives observeFlow a started lifecycle to
        // collect in, which the preview itself never has.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Every value of viewModel.result goes to PreviewClickHandler of kind 3. Without this
        // collector, results would never reach the screen's views.
        observeFlow(screen.viewModel.result, host) { PreviewClickHandler(screen, 3)(it) }
        // Starts reading the cut-out. The bitmap is published later in _resultState3, which is why
        // every test waits on that flow rather than reading it at once.
        screen.viewModel.loadImage(data)
        screen.onPostCreateHook()
        // Exact measure specs stand in for a phone's screen. Without measure and layout every view
        // would have zero size, and pinchStart's centre, left + width / 2, would collapse to 0.
        screen.binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.binding.root.layout(0, 0, 1080, 1920)
        return screen
    }

    @Test
    fun thePreviewShowsTheCutOutAndItsNextOpensTheEditorOnItInTheFormatsRatio() {
        val template = template("uk_passport")
        val data = NorviTraRemovedImageData(cutOut())
        val screen = preview(template, data)
        // After the bitmap arrives, idle() runs the main-looper work the collector queued, so the
        // layout params already reflect the shown image when they are read.
        val shown = awaitValue { screen.viewModel._resultState3.value }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(300, shown.width)
        // The ratio string is built from the shown bitmap's width and height: 300:300 for the
        // square cut-out.
        assertEquals("300:300", (screen.binding.d.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).dimensionRatio)

        // the flip switch mirrors the shown cut-out
        screen.binding.i.isChecked = true
        // Each assertion runs right after the switch changes, so the change to binding.d's scaleX
        // must happen synchronously in the listener.
        assertEquals(-1f, screen.binding.d.scaleX)
        screen.binding.i.isChecked = false
        assertEquals(1f, screen.binding.d.scaleX)

        // Saving and starting the editor happen after the click returns, so the next started
        // activity is polled with awaitValue instead of being read once.
        screen.binding.b.performClick()
        val editor = awaitValue { shadowOf(screen).nextStartedActivity }
        assertEquals("ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity", editor.component?.className)
        assertEquals(template, editor.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE"))
        assertEquals(data, editor.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA"))
        // The editor's intent data is a file Uri, so its path is read straight off disk.
        val saved = File(editor.data!!.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // the cut-out's width, the format's ratio (35 x 45 mm), the disc, the ground clear
        assertEquals(300, saved.width)
        // The width stays the cut-out's 300, and the height follows the template's height-to-width
        // ratio at that width, truncated with toInt.
        assertEquals((template.height * (300 / template.width)).toInt(), saved.height)
        assertEquals(Color.rgb(90, 60, 60), saved.getPixel(150, saved.height / 2))
        // Pixel (3, 3) lies outside the disc, so a zero alpha there shows the saved image keeps
        // the transparent ground.
        assertEquals(0, Color.alpha(saved.getPixel(3, 3)))
    }

    @Test
    fun autoLightRelightsTheCutOutAtTheSlidersStrengthAndOffShowsItAsItWas() = StubBackend.start(8765).use {
        val screen = preview(template("us_passport"), NorviTraRemovedImageData(cutOut()))
        val source = awaitValue { screen.viewModel._resultState3.value }
        // single() requires exactly one auto control and throws otherwise. Setting it as
        // adjustMenu's selection before calling handler kind 5 reproduces a user's tap.
        val autoLight = screen.autoControls.single()
        screen.adjustMenu.selectedItem = autoLight
        PreviewClickHandler(screen, 5)(autoLight)
        assertEquals(View.VISIBLE, screen.binding.j.visibility)
        // resultBitmap is non-null only once the retouch response is in. Moving binding.j before
        // that point would have no relit bitmap to work from.
        awaitValue { screen.viewModel.resultBitmap }
        screen.binding.j.value = 100f
        // The check is by identity (!==), so it waits for a new bitmap object rather than one
        // equal in content.
        val relit = awaitValue { screen.viewModel._resultState3.value.takeIf { it !== source } }
        val before = source.getPixel(150, 150)
        val after = relit.getPixel(150, 150)
        // The disc's red starts at 90, so at strength 100 the centre pixel's red must rise above
        // 120.
        assertTrue("${Integer.toHexString(before)} -> ${Integer.toHexString(after)}", Color.red(after) > Color.red(before) + 30)
        assertEquals(0, Color.alpha(relit.getPixel(3, 3)))

        // A null selection turns auto light off. binding.j becomes INVISIBLE, keeping its space,
        // and _resultState3 returns to the very source object, again checked by identity.
        PreviewClickHandler(screen, 5)(null)
        assertEquals(View.INVISIBLE, screen.binding.j.visibility)
        assertEquals(source, awaitValue { screen.viewModel._resultState3.value.takeIf { it === source } })
    }

    @Test
    fun aRetouchThatFailsShowsItsErrorAndItsDismissalUnselectsAutoLight() = StubBackend.start(8765).use {
        val file = cutOut()
        val screen = preview(template("us_passport"), NorviTraRemovedImageData(file))
        awaitValue { screen.viewModel._resultState3.value }
        // The file is overwritten after the cut-out is already shown, so the displayed bitmap
        // stays while the later retouch meets bytes that are not an image.
        File(file.path!!).writeText("not an image")
        val autoLight = screen.autoControls.single()
        screen.adjustMenu.selectedItem = autoLight
        PreviewClickHandler(screen, 5)(autoLight)
        // as? yields null for any popup that is not a PassportOption, so awaitValue keeps polling
        // until the error popup itself appears.
        val error = awaitValue { screen.viewModel.popupState.value as? PassportOption }
        assertNull(screen.viewModel.resultBitmap)
        // Dismissing the error clears adjustMenu's selection, so auto light no longer shows as on
        // after the failed retouch.
        screen.onErrorDismissed(error)
        assertNull(screen.adjustMenu.selectedItem)
    }

    /** Two fingers drawn apart to twice their distance and turned a quarter double and turn the shown cut-out. */
    @Test
    fun aPinchThatDoublesAndTurnsTheFingersDoublesAndTurnsTheCutOut() {
        val screen = preview(template("uk_passport"), NorviTraRemovedImageData(cutOut()))
        val (image, x, y) = pinchStart(screen)
        val frame = image.parent as View
        // The fingers move symmetrically about (x, y) at angle a. At r = 75 and a = 45° they are
        // 150 apart; at r = 100 and a = 90° they are 200 apart and vertical. That is twice the
        // starting 100 and a quarter turn from horizontal.
        for ((r, a) in listOf(75f to Math.PI / 4, 100f to Math.PI / 2)) {
            val (dx, dy) = r * Math.cos(a).toFloat() to r * Math.sin(a).toFloat()
            PickerSteps.dispatchTouch(frame, MotionEvent.ACTION_MOVE, x - dx to y - dy, x + dx to y + dy)
        }
        // The scale is the distance ratio 200 / 100 = 2, and the rotation is the change of the
        // line's angle from 0° to 90°.
        assertEquals(2f, image.scaleX, 0.01f)
        assertEquals(90f, image.rotation, 0.5f)
    }

    /** After the second of two fingers lifts, the first drags the shown cut-out by its own move alone. */
    @Test
    fun theFingerLeftFromAPinchDragsTheCutOutByItsOwnMove() {
        val screen = preview(template("uk_passport"), NorviTraRemovedImageData(cutOut()))
        val (image, x, y) = pinchStart(screen)
        val frame = image.parent as View
        // Pointer index 1 is shifted into the action to lift the second finger. Both positions are
        // still passed because the event carries every pointer down at that moment.
        PickerSteps.dispatchTouch(frame, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50f to y, x + 50f to y)
        PickerSteps.dispatchTouch(frame, MotionEvent.ACTION_MOVE, x - 40f to y)
        // The remaining finger moves from x - 50 to x - 40, so translationX must be that 10 alone.
        assertEquals(10f, image.translationX, 0.01f)
    }

    /** A pinch on the flipped cut-out enlarges it and keeps it flipped, upright. */
    @Test
    fun aPinchOnTheFlippedCutOutKeepsItFlippedAndUpright() {
        val screen = preview(template("uk_passport"), NorviTraRemovedImageData(cutOut()))
        awaitValue { screen.viewModel._resultState3.value }
        // With the switch checked, scaleX starts at -1. The pinch spreads the fingers horizontally
        // from 100 to 200, so only the magnitude doubles: -2 and 2, with no rotation.
        screen.binding.i.isChecked = true
        val (image, x, y) = pinchStart(screen)
        val frame = image.parent as View
        PickerSteps.dispatchTouch(frame, MotionEvent.ACTION_MOVE, x - 100f to y, x + 100f to y)
        assertEquals(-2f, image.scaleX, 0.01f)
        assertEquals(2f, image.scaleY, 0.01f)
    }

    /** Two fingers put down 100 apart across the middle of the shown cut-out, once it shows: the cut-out and that middle. */
    private fun pinchStart(screen: NorviTraEditorPreviewActivity): Triple<View, Float, Float> {
        awaitValue { screen.viewModel._resultState3.value }
        val image: View = screen.binding.d
        // These are binding.d's centre in its parent's coordinates, the same space in which the
        // parent receives the touches.
        val (x, y) = image.left + image.width / 2f to image.top + image.height / 2f
        val frame = image.parent as View
        PickerSteps.dispatchTouch(frame, MotionEvent.ACTION_DOWN, x - 50f to y)
        // The first finger went down alone at x - 50; POINTER_DOWN for index 1 adds the second at
        // x + 50 and lists both.
        PickerSteps.dispatchTouch(frame, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50f to y, x + 50f to y)
        return Triple(image, x, y)
    }

    @Test
    fun aCutOutThatCannotBeReadShowsNothingAndNextOpensNothing() {
        // The test points at a file named gone.png in the temp directory, which nothing in this
        // test writes.
        val missing = NorviTraRemovedImageData(Uri.fromFile(File(BitmapUtils.getTempDirectory(), "gone.png")))
        val screen = preview(template("us_passport"), missing)
        // With no value to await, the test waits a fixed time. It gives two seconds of looper
        // time, half a second of real time for background work, and then runs whatever that work
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.viewModel._resultState3.value)
        screen.binding.b.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}

/**
 * This is the same lookup as template() above. It reads Koin's global context, which Koin fails on
 * unless StartedApp has started the app first.
 */
internal fun passportTemplate(id: String): PassportTemplate =
    GlobalContext.get().get<PassportTemplateRepository>().loadTemplates().data.first { it.id == id }

/** A fitted cut-out as the remove-background step leaves it: a disc of [color] on a transparent square. */
internal fun passportCutOut(color: Int): Uri {
    val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawCircle(150f, 150f, 80f, Paint().apply { this.color = color })
    val file = File(BitmapUtils.getTempDirectory(), "passport_cutout_${System.nanoTime()}.png")
    // mkdirs runs before writing in case the temp directory is not there yet. The nanoTime in the
    // name gives each call its own file, so one test overwriting its cut-out leaves others
    // untouched.
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

package app.editor.flow

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.d2_2
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.editor.ui.AiMode
import app.image.BitmapUtils
import databinding.TopBarClickListener
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * Undoing an erase on the remove-object screen: the top bar's undo, with no brush stroke to take
 * back, runs UndoMaskCoroutine, which brings the photo back as it was before the erase; its redo
 * (RefreshSelectionCoroutine) takes the erase back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectUndoTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private val sky = Color.rgb(40, 120, 200)
    private val sun = Color.rgb(250, 220, 20)

    private fun waitUntil(what: () -> String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(what(), done())
    }

    private fun closeTo(expected: Int, actual: Int) =
        abs(Color.red(expected) - Color.red(actual)) < 30 && abs(Color.green(expected) - Color.green(actual)) < 30 &&
            abs(Color.blue(expected) - Color.blue(actual)) < 30

    /** The remove-object screen, as the picker opens it, on a blue picture with a yellow disc. */
    private fun discScreen(): RemoveObjectActivity {
        // A blue picture with a yellow disc, where the picker leaves the picked image.
        val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply { drawColor(sky); drawCircle(120f, 110f, 40f, Paint().apply { color = sun }) }
        BitmapUtils.saveBitmapToPath(picture, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        StartedApp.withoutPlayStore()
        val intent = Intent(app, RemoveObjectActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(File(BitmapUtils.getTempImagePath())))
        val controller = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent)
        val activity = controller.get()
        activity.setContentView(activity.binding.root)
        controller.visible()
        activity.lifecycleScope.launch { LaunchTasksLambda(activity).run() }
        return activity
    }

    /** The remove-object screen on a blue picture with a yellow disc, the disc found and erased. */
    private fun erasedDisc(): RemoveObjectActivity {
        val activity = discScreen()
        val viewModel = activity.viewModel

        d2_2(activity, 27).onToolSelected(AiMode.AUTO)
        waitUntil({ "objects found: " + viewModel.uiModelFlow.value }) { !viewModel.uiModelFlow.value.detectedObjects.isNullOrEmpty() }
        val disc = viewModel.uiModelFlow.value.detectedObjects!!.first()
        waitUntil({ "suggestion shown" }) { activity.binding.padView.getSelectedIds().contains(disc.requiredMaskId) }
        RemoveObjectClickListener(activity, 0).onClick(activity.binding.removeButton)
        waitUntil({ "erase applied" }) { viewModel.editHistory.hasUndoHistory() }
        assertTrue(closeTo(sky, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)))
        return activity
    }

    @Test
    fun undoTakesBackTheErase() = StubBackend.start(8765).use {
        val activity = erasedDisc()
        val viewModel = activity.viewModel
        TopBarClickListener(activity, 16).onUndoClicked()
        waitUntil({ "erase undone" }) { !viewModel.editHistory.hasUndoHistory() }
        waitUntil({ "the disc back" }) { closeTo(sun, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)) }
        assertEquals(1, viewModel.editHistory.redoStack.size)
        assertTrue(viewModel.accumulatedSelectedIds.isEmpty())
    }

    /**
     * An erase with the brush (one stroke over the disc, then Remove) drops the used stroke: the Remove
     * button hides, and one undo brings the disc back, one redo takes it away again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun oneUndoTakesBackABrushErase() = StubBackend.start(8765).use {
        val activity = discScreen()
        val viewModel = activity.viewModel
        val pad = activity.binding.padView
        pad.onBrushChange = RemoveObjectAction(activity, 0) // as onCreate joins it, behind the integrity check
        waitUntil({ "photo shown" }) { pad.binding.imgMain.drawable != null && !pad.brushState.bounds.isEmpty }
        val bounds = pad.brushState.bounds
        val scale = bounds.width() / 320f
        // one brush stroke, row by row over the disc (centre (120, 110), radius 40 in the picture)
        val points = (-50..50 step 20).flatMapIndexed { row, dy -> (-55..55 step 10).map { dx -> (if (row % 2 == 0) dx else -dx) to dy } }
        fun touch(action: Int, x: Int, y: Int) =
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.left + (120 + x) * scale, bounds.top + (110 + y) * scale, 0))
        touch(MotionEvent.ACTION_DOWN, points.first().first, points.first().second)
        points.forEach { (x, y) -> touch(MotionEvent.ACTION_MOVE, x, y) }
        touch(MotionEvent.ACTION_UP, points.last().first, points.last().second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // a frame drawn, as the window draws it (the pad paints its strokes into the brush mask)
        activity.binding.root.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
        assertEquals("strokes " + pad.brushState.undoStack.map { it.points.size } + " in " + bounds, View.VISIBLE, activity.binding.removeButton.visibility)

        RemoveObjectClickListener(activity, 0).onClick(activity.binding.removeButton)
        waitUntil({ "erase applied" }) { viewModel.editHistory.hasUndoHistory() }
        assertTrue(closeTo(sky, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)))
        waitUntil({ "stroke dropped" }) { pad.brushState.undoStack.isEmpty() }
        assertEquals(View.INVISIBLE, activity.binding.removeButton.visibility)

        TopBarClickListener(activity, 16).onUndoClicked()
        waitUntil({ "the disc back after one undo" }) { closeTo(sun, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)) }
        TopBarClickListener(activity, 16).onRedoClicked()
        waitUntil({ "the disc gone after one redo" }) { closeTo(sky, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)) }
    }

    /** Redo, with no brush stroke to take back, takes back the undone erase: the disc is gone again. */
    @Test
    fun redoTakesBackTheUndoneErase() = StubBackend.start(8765).use {
        val activity = erasedDisc()
        val viewModel = activity.viewModel
        TopBarClickListener(activity, 16).onUndoClicked()
        waitUntil({ "the disc back" }) { closeTo(sun, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)) }

        TopBarClickListener(activity, 16).onRedoClicked()
        waitUntil({ "the erase redone" }) { closeTo(sky, viewModel.maskBitmapFlow.value!!.getPixel(120, 110)) }
        assertEquals(1, viewModel.editHistory.undoStack.size)
        assertTrue(viewModel.editHistory.redoStack.isEmpty())
    }
}

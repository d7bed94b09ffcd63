package app.editor.flow

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.ui.AiMode
import app.image.BitmapUtils
import androidx.fragment.app.d2_2
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.MainEditorActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * Removing an object: the remove-object screen as the picker opens it (its onCreate runs the integrity
 * check, which refuses under Robolectric, so the screen's content and view model are joined as onCreate
 * joins them), the auto-suggested objects of the stub backend, the erase of a picked one, its undo
 * entry, and the export of the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private val sky = Color.rgb(40, 120, 200)

    /** A blue picture with a yellow disc on it, saved where the picker leaves the picked image. */
    private fun pickPicture(): Bitmap {
        val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.drawColor(sky)
        canvas.drawCircle(120f, 110f, 40f, Paint().apply { color = Color.rgb(250, 220, 20) })
        BitmapUtils.saveBitmapToPath(picture, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        return picture
    }

    private fun waitUntil(what: String, done: () -> Boolean) = waitUntil({ what }, done)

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

    /** The device is online (the screen checks the connection before each call). */
    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The picker's intent (ImagePickupRouter, service remove_object) and the screen built from it. */
    private fun openScreen(): RemoveObjectActivity {
        val intent = Intent(app, RemoveObjectActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(File(BitmapUtils.getTempImagePath())))
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).get()
        activity.setContentView(activity.binding.root)
        activity.lifecycleScope.launch { LaunchTasksLambda(activity).run() }
        return activity
    }

    /** The screen on the picked photo, its auto tool's suggestions fetched and shown on the pad. */
    private fun withTheSuggestionsShown(): RemoveObjectActivity {
        pickPicture()
        online()
        StartedApp.withoutPlayStore()
        val activity = openScreen()
        val viewModel = activity.viewModel
        // The auto AI tab fetches the objects; the screen's collector shows them on the pad.
        d2_2(activity, 27).onToolSelected(AiMode.AUTO)
        waitUntil({ "objects found: " + viewModel.actionStateFlow.value + " " + viewModel.uiModelFlow.value }) { !viewModel.uiModelFlow.value.detectedObjects.isNullOrEmpty() }
        val disc = viewModel.uiModelFlow.value.detectedObjects!!.first()
        waitUntil("suggestion shown") { activity.binding.padView.getSelectedIds().contains(disc.requiredMaskId) }
        return activity
    }

    @Test
    fun aSuggestedObjectIsErasedFromItsSurroundingsAndTheResultExported() = StubBackend.start(8765).use {
        val activity = withTheSuggestionsShown()
        val viewModel = activity.viewModel
        val disc = viewModel.uiModelFlow.value.detectedObjects!!.first()
        // the disc's box: (80, 70) to (160, 150)
        assertTrue(disc.box.toList().zip(listOf(80f, 70f, 160f, 150f)).all { (found, disc) -> abs(found - disc) <= 6 })

        // The remove button erases the picked objects.
        RemoveObjectClickListener(activity, 0).onClick(activity.binding.removeButton)
        waitUntil("erase applied") { viewModel.editHistory.hasUndoHistory() }
        val erased = viewModel.maskBitmapFlow.value!!
        assertTrue(closeTo(sky, erased.getPixel(120, 110)))
        assertTrue(closeTo(sky, erased.getPixel(10, 10)))
        assertEquals(listOf(disc.requiredMaskId), viewModel.accumulatedSelectedIds)

        // Save: the result is exported over the original, the object gone, and handed to the editor.
        activity.applyBest()
        waitUntil("exported") { activity.isFinishing }
        val next = shadowOf(activity).peekNextStartedActivity()
        assertEquals(MainEditorActivity::class.java.name, next.component?.className)
        val result = next.getParcelableExtra<Uri>("result_uri")!!
        val file = File(BitmapUtils.getTempDirectory()).listFiles()!!.single { it.name == result.lastPathSegment }
        val saved = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(closeTo(sky, saved.getPixel(120, 110)))
        // the rest of the photo as it was (the export's transparent parts stay transparent)
        assertTrue(closeTo(sky, saved.getPixel(300, 220)))
    }

    /** Tapping the picked suggestion's thumbnail in the auto tool's list deselects it: off the pad, and Remove hides. */
    @Test
    fun tappingASuggestedObjectInTheListDeselectsIt() = StubBackend.start(8765).use {
        val activity = withTheSuggestionsShown()
        assertEquals(View.VISIBLE, activity.binding.removeButton.visibility)

        // the screen laid out at 720x1280, as the window does; the disc's thumbnail tapped
        val root = activity.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        activity.binding.autoAiToolView.onObjectSelect = ActivityActionHandler(activity, 1) // as onCreate joins it
        activity.findViewById<RecyclerView>(R.id.rcv_objects).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.padView.getSelectedIds().isEmpty())
        assertEquals(View.INVISIBLE, activity.binding.removeButton.visibility)
    }
}

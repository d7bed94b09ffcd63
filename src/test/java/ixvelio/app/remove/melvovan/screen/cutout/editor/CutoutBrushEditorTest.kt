/*
 * Drives the cut-out editor screen under Robolectric with native graphics, so bitmaps hold real
 * pixels. Each test builds the activity from an intent without running its lifecycle, shows its
 * binding's layout inside a separate themed FragmentActivity host, and hands the intent's photo
 * and mask to the view model state and the editor view itself. Helpers write PNG fixtures to the
 * cache directory, pump the main looper until a condition holds, and read the brushed mask back
 * from the editor view to count its opaque pixels. The tests compare those counts across erase,
 * undo, redo and restore strokes, and decode the file that the view model's save reports through
 * resultState2.
 */
package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.editor.ui2.EditorStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Refine a cut-out: MelvoVanRemoveBackgroundMainEditorActivity opened with its RemovedImageData
 * ("data": the photo and its mask); behind its integrity check, its layout and its Koin-built view
 * model joined as its onCreate joins them: the erase brush takes pixels off the mask, undo and redo
 * step through the strokes, save writes the photo cut out by the brushed mask, and the restore
 * brush brings erased pixels back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutBrushEditorTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.withoutPlayStore()
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartedApp.startAsTheApplicationDoes()
    }

    /**
     * Polls the condition, advancing the main looper's clock by 10 ms and sleeping 10 ms of real
     * time each round, so both posted main-thread work and background threads move on. After 30 s
     * of wall time it returns without failing, and the caller's next assertion or `!!` reports the
     * timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Writes the bitmap as a lossless PNG under this name in the cache directory, replacing any
     * earlier file of that name. It returns a file Uri whose path BitmapFactory.decodeFile can
     * read back in open.
     */
    private fun png(name: String, bitmap: Bitmap): Uri {
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The screen from its intent, its layout shown in a plain host (onCreate stops at the check). */
    private fun open(data: RemovedImageData?): MelvoVanRemoveBackgroundMainEditorActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, MelvoVanRemoveBackgroundMainEditorActivity::class.java)
        data?.let { intent.putExtra("data", it) }
        // get() only creates the activity, so none of its own setup runs; the lines below do the
        // joining that onCreate would otherwise do.
        val screen = Robolectric.buildActivity(MelvoVanRemoveBackgroundMainEditorActivity::class.java, intent).get()
        screen.setTheme(R.style.Theme_IxveLio)
        // The host is fully set up, which gives the borrowed layout a window to be measured and
        // laid out in; without it the editor view would keep a zero width.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.Theme_IxveLio) }.setup().get()
        host.setContentView(screen.binding.root)
        // onCreate's hand-over of the "data" extra to the view model and the editor view
        screen.intent.getParcelableExtra<RemovedImageData>("data")?.let {
            // With a null data extra this block is skipped, so the view model state and the editor
            // view get no bitmaps; the last test relies on that.
            val origin = BitmapFactory.decodeFile(it.originUri.path)
            val mask = BitmapFactory.decodeFile(it.maskUri.path)
            // Save works from this state, which is why the later test expects the edited path it
            // reports to equal the photo's path.
            screen.viewModel.editorState.update { state ->
                state.copy(editingBitmap = origin, maskBitmap = mask, editingBitmapPath = it.originUri.path, maskBitmapPath = it.maskUri.path)
            }
            screen.binding.editorView.setInitialImageBitmap(origin)
            screen.binding.editorView.setMaskBitmap(mask)
        }
        // The undo and redo buttons are refreshed after every brush change, and once right away,
        // so undo starts disabled before any stroke.
        screen.binding.editorView.setOnBrushChangeListener { _, _ -> screen.updateButtonStates() }
        screen.updateButtonStates()
        // The touch coordinates and brushedMask's drawing both need a laid-out view with a
        // non-zero size.
        idleUntil { screen.binding.editorView.width > 0 }
        return screen
    }

    /**
     * The view is drawn once into a throwaway bitmap of its own size before the mask is requested,
     * then the async callback is awaited; `mask!!` throws if it has not arrived within 30 s.
     */
    private fun brushedMask(screen: MelvoVanRemoveBackgroundMainEditorActivity): Bitmap {
        val view = screen.binding.editorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        var mask: Bitmap? = null
        view.getMaskAsync { mask = it }
        idleUntil { mask != null }
        return mask!!
    }

    /**
     * Counts pixels with alpha above 128 as kept. For the first test's fixture mask as written,
     * that is the 60×50 white rectangle, or 3000 pixels.
     */
    private fun kept(mask: Bitmap): Int {
        val pixels = IntArray(mask.width * mask.height)
        mask.getPixels(pixels, 0, mask.width, 0, 0, mask.width, mask.height)
        return pixels.count { Color.alpha(it) > 128 }
    }

    @Test
    fun theEraseBrushRefinesTheCutOutWithUndoRedoAndSave() {
        // White photo with a red rectangle from (10,5) to (70,55); the clipRect limits the second
        // drawColor to that rectangle.
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE); clipRect(10, 5, 70, 55); drawColor(Color.RED) }
        }
        // The mask is transparent outside the same rectangle and white inside it, so the cut-out
        // is exactly the red part.
        val mask = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { clipRect(10, 5, 70, 55); drawColor(Color.WHITE) }
        }
        val origin = png("cutout_photo.png", photo)
        val maskUri = png("cutout_mask.png", mask)
        val screen = open(RemovedImageData(origin, maskUri, origin, maskUri))
        val view = screen.binding.editorView
        val untouched = kept(brushedMask(screen))
        assertFalse(screen.binding.btnUndo.isEnabled)

        val x = view.width / 2f
        val y = view.height / 2f
        // One stroke: down at the view's centre, a move 30 px to the right, and up there, with
        // zero down and event times.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        val erased = kept(brushedMask(screen))
        // Strictly fewer kept pixels, and the brush change has enabled undo.
        assertTrue(erased < untouched)
        assertTrue(screen.binding.btnUndo.isEnabled)

        view.undo()
        // Undo must give back exactly the untouched count, and redo exactly the erased count.
        assertEquals(untouched, kept(brushedMask(screen)))
        assertTrue(screen.binding.btnRedo.isEnabled)
        view.redo()
        assertEquals(erased, kept(brushedMask(screen)))

        // done: the photo cut out by the brushed mask
        val brushed = brushedMask(screen)
        // The mask read from the view is put into editorState before save, because save works from
        // that state.
        screen.viewModel.editorState.update { it.copy(maskBitmap = brushed) }
        screen.viewModel.save()
        idleUntil { screen.viewModel.resultState2.value != null }
        // resultState2 holds a Pair of the edited path and the saved file's path.
        val (editedPath, savedPath) = screen.viewModel.resultState2.value as Pair<*, *>
        assertEquals(origin.path, editedPath)
        val saved = BitmapFactory.decodeFile(savedPath as String)
        // (40,30) is the photo's centre, which the test expects the erase stroke to have covered;
        // (12,7) lies inside the red rectangle left of the stroke and stays red; (2,2) lies
        // outside the mask and is transparent.
        assertEquals(0, Color.alpha(saved.getPixel(40, 30)))
        assertEquals(Color.RED, saved.getPixel(12, 7))
        assertEquals(0, Color.alpha(saved.getPixel(2, 2)))

        // the restore tab: the same stroke brings the erased pixels back
        screen.binding.tabLayout.getTabAt(1)!!.select()
        // Selecting the tab is not relied on alone: the mode is set on the view model and its
        // brush mode is copied to the view here.
        screen.viewModel.setMode(1)
        view.setBrushMode(screen.viewModel.editorState.value.brushMode)
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        // The same stroke in restore mode must bring the kept count above the erased count.
        assertTrue(kept(brushedMask(screen)) > erased)
    }

    @Test
    fun doneHandsTheSavedCutOutBackAndCloses() {
        // All-red photo with an all-white mask, so the whole photo is kept.
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val mask = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val origin = png("done_photo.png", photo)
        // The last two fields are given the photo's Uri; open reads only the photo and mask Uris.
        val screen = open(RemovedImageData(origin, png("done_mask.png", mask), origin, origin))
        // the result collector, started as onCreate starts its collectors (behind the check)
        screen.lifecycleScope.launch(block = EditorStateCollector(screen, null) as suspend CoroutineScope.() -> Unit)

        screen.viewModel.save()
        idleUntil { screen.viewModel.resultState2.value != null }
        // Running the main looper lets the launched collector react to the result and finish the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val (_, savedPath) = screen.viewModel.resultState2.value as Pair<*, *>
        assertEquals(Uri.fromFile(File(savedPath as String)), shadowOf(screen).resultIntent.data)
        // With the full mask kept, the centre of the saved file stays red.
        assertEquals(Color.RED, BitmapFactory.decodeFile(savedPath).getPixel(40, 30))
    }

    @Test
    fun withoutItsDataTheEditorSavesNothingAndHasNoHistoryToUndo() {
        // No extra at all, so the editor has no bitmaps and no history.
        val screen = open(null)
        // Undo with nothing to undo and save with nothing to save must leave the result null and
        // the bitmap unset.
        screen.viewModel.undo()
        screen.viewModel.save()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.viewModel.resultState2.value)
        assertNull(screen.viewModel.editorState.value.editingBitmap)
        assertFalse(screen.binding.btnUndo.isEnabled || screen.binding.btnRedo.isEnabled)
    }
}

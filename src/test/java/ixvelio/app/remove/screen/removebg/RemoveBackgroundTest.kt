/*
 * Drives the remove-background flow end to end under Robolectric, one scenario per test.
 * pickedPhoto writes the temp image, openEditor routes it through the picker and hosts the
 * screen's layout, and current reads which fragment the navigation host shows. The tests then
 * press the screen's buttons. idleUntil is the only wait: it pumps the main looper and sleeps
 * until a condition holds, because uploads, mask decoding and saves finish off the main thread.
 * The @Before start runs first. Every test opens StubBackend inside use, so the backend is closed
 * when the test body returns or throws.
 */
package ixvelio.app.remove.screen.removebg

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DailyLimitBottomSheet
import app.async.AppUtils
import app.image.AppConfig
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CustomRatio
import ixvelio.app.remove.screen.removebg.crop.Success as CropSuccess
import ixvelio.app.remove.screen.removebg.editbackground.ColorCategory
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.share.ShareFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.crop.cropViewAnswersItsLargestTexture
import ixvelio.app.remove.screen.crop.decodedFile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ixvelio.app.remove.screen.removebg.editbackground.PhotoCategory
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.image.BitmapUtils
import app.removebg.state.ProcessingState
import app.removebg.state.Success
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityRemoveBackgroundBinding
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.picker.ImagePickupRouter
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import testsupport.StubBackend
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.math.abs

/**
 * Remove background: the picker opens RemoveBackgroundActivity on the picked photo; behind its
 * integrity check, its layout (the navigation host, whose graph starts at the cut-out editor) runs in a
 * plain host with the stub backend on: the photo goes to api/rmbg/v1, the mask that comes back cuts
 * the object out in the editor, and save puts the cut-out in the gallery; the editor's crop and
 * background buttons open the crop and edit-background screens of its navigation graph.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Runs before every test, so every openEditor call finds the app started as its Application
     * starts it.
     */
    @Before
    fun startAsTheApplicationDoes() {
        cropViewAnswersItsLargestTexture()
        StartedApp.withoutPlayStore()
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartedApp.startAsTheApplicationDoes()
    }

    /**
     * Polls rather than asserts: on timeout it returns quietly, and the caller's next assertion or
     * !! reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is 30 s of wall-clock time, since the work waited on runs on real threads
        // that the looper's fake clock does not drive.
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            // Each round advances the main looper 10 ms, running due posts and delays, then sleeps
            // 10 ms so background threads progress. With only the sleeps counted, that gives at
            // most about 3,000 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The photo the picker leaves as the temp image: a red block on a white ground. */
    private fun pickedPhoto(): Uri {
        // An 80×60 photo. The tests rely on its geometry: red inside x 20–60, y 10–50, with centre
        // (40, 30), and white at points such as (5, 5) and (75, 5).
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.WHITE)
            // The clip limits the next drawColor to that rectangle, so only the block turns red.
            clipRect(20, 10, 60, 50)
            drawColor(Color.RED)
        }
        val file = BitmapUtils.getTempImageFile()
        // The temp image's folder may not exist yet in a fresh test sandbox, and FileOutputStream
        // needs it.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * The picker's intent for the photo, then RemoveBackgroundActivity's layout in a plain host: its
     * navigation host shows the cut-out editor, whose shared view model uploads the photo.
     */
    private fun openEditor(): Pair<FragmentActivity, RemoveBackgroundMainEditorFragment> {
        val uri = pickedPhoto()
        // CropActivity is built but never started; it only gives the router an activity to start
        // the next screen from.
        val picker = Robolectric.buildActivity(CropActivity::class.java).get()
        val pickerHandler = object : PickerSourceCallbacks {
            override fun onPickerLaunch() = Unit
            override fun onFileSelected(uri: Uri, name: String) = Unit
            // The launcher's flow already holds Success, so no real picking happens.
            override fun createLauncher(): StateFlow<ProcessingState> = MutableStateFlow(Success(uri, uri, "remove_background"))
        }
        // Given Success, the router starts the remove-background screen. The intent is read back
        // from the picker's shadow instead of being launched.
        ImagePickupRouter(picker, pickerHandler, false, null).handlePickupState(Success(uri, uri, "remove_background"))
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(RemoveBackgroundActivity::class.java.name, intent.component?.className)
        assertEquals(uri, intent.getParcelableExtra<Uri>("uri"))

        // A plain FragmentActivity takes the intent in place of RemoveBackgroundActivity, so that
        // screen's own onCreate and its integrity check never run.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        // The theme must be set before setup creates the window, or the layout's themed views fail
        // to inflate.
        controller.get().setTheme(R.style.Theme_IxveLio)
        val host = controller.setup().get()
        // Inflating the layout creates its NavHostFragment, whose graph starts at the cut-out
        // editor.
        host.setContentView(ActivityRemoveBackgroundBinding.inflate(host.layoutInflater, null, false).root)
        // The editor appears only once the navigation host has run its fragment transactions on
        // the main looper.
        idleUntil { current(host) is RemoveBackgroundMainEditorFragment }
        val editor = current(host) as RemoveBackgroundMainEditorFragment
        // outputBitmap is set once the upload returns and its mask is decoded, so every caller
        // starts with the mask in place.
        idleUntil { editor.sharedViewModel.uiState.value.outputBitmap != null }
        return host to editor
    }

    /** The screen the remove-background navigation host shows. */
    private fun current(host: FragmentActivity): Fragment? =
        (host.supportFragmentManager.findFragmentById(R.id.remove_background_nav_host) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun thePickedPhotoIsCutOutAndSavedToTheGallery() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()

        val state = editor.sharedViewModel.uiState.value
        val mask = state.outputBitmap!!
        // The detected box equals the red block's bounds from pickedPhoto: left 20, top 10, right
        // 60, bottom 50.
        assertEquals(listOf(20, 10, 60, 50), state.box)
        // The mask is opaque at the block's centre and clear in the white corner.
        assertEquals(255, Color.alpha(mask.getPixel(40, 30)))
        assertEquals(0, Color.alpha(mask.getPixel(5, 5)))
        // The same mask object is handed to the brush view; assertSame checks identity, not equal
        // pixels.
        assertSame(mask, editor.binding.editorView.binding.brushImageView.maskBitmap)

        val written = ByteArrayOutputStream()
        // The same stream is registered for ids 1 to 3, so whichever of these ids the insert is
        // given, its bytes land in written.
        for (id in 1..3) {
            shadowOf(host.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"), written)
        }
        // the frame the screen draws (the brush layer takes the mask when it is drawn)
        val view = editor.binding.editorView
        // This draw must come before the save click, or the brush layer has no mask to save with.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        editor.binding.save.performClick()
        // savedUri is set only after the gallery write finishes.
        idleUntil { editor.savedUri != null }

        // The gallery row is checked through the content values of the last insert.
        val insert = shadowOf(host.contentResolver).insertStatements.last().contentValues
        assertEquals("image/png", insert.getAsString("mime_type"))
        assertEquals("Pictures/IxveLio", insert.getAsString("relative_path"))
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        // The file keeps the photo's 80 px width, not the view's size. Pixels inside the block are
        // red, and pixels outside are transparent.
        assertEquals(80, saved.width)
        assertEquals(Color.RED, saved.getPixel(40, 30))
        assertEquals(0, Color.alpha(saved.getPixel(75, 5)))
    }

    /** The mask as the editor view holds it after the frame it draws: its count of kept pixels. */
    private fun keptPixels(editor: RemoveBackgroundMainEditorFragment): Int {
        // A frame is drawn first, because the brush view takes its mask when drawn.
        val view = editor.binding.editorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        var mask: Bitmap? = null
        // The mask comes back through a callback, so the loop below waits for it.
        view.getMaskAsync { mask = it }
        idleUntil { mask != null }
        val pixels = IntArray(mask!!.width * mask!!.height)
        mask!!.getPixels(pixels, 0, mask!!.width, 0, 0, mask!!.width, mask!!.height)
        // With a threshold of 128, alpha 255 counts as kept and alpha 0 does not.
        return pixels.count { Color.alpha(it) > 128 }
    }

    @Test
    fun theEraseBrushRefinesTheCutOutWithUndoAndRedo() = StubBackend.start(8765).use {
        val (_, editor) = openEditor()
        val view = editor.binding.editorView
        val untouched = keptPixels(editor)

        // The stroke starts at the view's centre, which lies over the cut-out block.
        val x = view.width / 2f
        val y = view.height / 2f
        // DOWN at the centre, then MOVE and UP 30 px to the right, make one horizontal stroke.
        // Times and meta state are all 0.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        val erased = keptPixels(editor)
        // The stroke can only lower the count of kept pixels.
        assertTrue(erased < untouched)

        editor.binding.undo.performClick()
        // Undo must restore the exact count and redo the exact stroked count, so the history
        // replays masks pixel for pixel.
        assertEquals(untouched, keptPixels(editor))
        editor.binding.redo.performClick()
        assertEquals(erased, keptPixels(editor))
    }

    @Test
    fun aFreeUserAtTheDailyLimitGetsTheLimitSheetAndNoSave() = StubBackend.start(8765).use {
        // today's saves as the stored counter holds them: the allowance used up
        val limit = AppConfig.getFetchConfig().maxFreeDownloadCount!!
        // Stores today's counter with editorPreview already equal to the free maximum. The write
        // runs off the main thread, and its result must be true.
        assertTrue(StartedApp.offTheMainThread { AppUtils.updateSaveCounter(SaveCounter(day = System.currentTimeMillis(), editorPreview = limit, enhanceVideo = 0)) })
        val (_, editor) = openEditor()
        // The save click must wait until the shared view model has read the counter, or the limit
        // check would see no counter.
        idleUntil { editor.sharedViewModel.saveCounter != null }

        editor.binding.save.performClick()
        // The sheet arrives as a child fragment after a looper turn, so the loop waits for any
        // child.
        idleUntil { editor.childFragmentManager.fragments.isNotEmpty() }

        // The limit sheet must be the only child, and savedUri stays null, showing that nothing
        // was written.
        assertTrue(editor.childFragmentManager.fragments.single() is DailyLimitBottomSheet)
        assertNull(editor.savedUri)
    }

    @Test
    fun theCutOutIsCroppedToARatio() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val paths = editor.sharedViewModel.uiState.value

        editor.binding.crop.performClick()
        idleUntil { current(host) is CropImageFragment }
        val crop = current(host) as CropImageFragment
        val viewModel = crop.viewModel
        // The crop view model gets the shared state's photo and mask paths, so the mask can be
        // cropped along with the photo.
        assertEquals(paths.inputPath, viewModel.bitmapPath)
        assertEquals(paths.outputPath, viewModel.maskPath)
        // The ratio can be applied only once the crop view holds the photo, which is when
        // getCroppedImage stops returning null.
        idleUntil { crop.binding?.cropImageView?.getCroppedImage() != null }
        crop.applyRatio(CustomRatio(1, 1))
        shadowOf(Looper.getMainLooper()).idle()
        crop.binding!!.done.performClick()
        // cropState is set once the crop files are written.
        idleUntil { viewModel.cropState.value != null }

        val cropped = decodedFile((viewModel.cropState.value as CropSuccess).path)
        assertEquals(cropped.width, cropped.height)
        // The mask is cropped to the same width as the photo, so the two still line up.
        val croppedMask = decodedFile(viewModel.state.value.croppedMaskBitmapPath)
        assertEquals(cropped.width, croppedMask.width)
        // Done navigates back to the editor.
        idleUntil { current(host) is RemoveBackgroundMainEditorFragment }
    }

    /** The editor's crop tapped: the crop screen, once its view holds the photo. */
    private fun openCrop(host: FragmentActivity, editor: RemoveBackgroundMainEditorFragment): CropImageFragment {
        editor.binding.crop.performClick()
        idleUntil { current(host) is CropImageFragment }
        val crop = current(host) as CropImageFragment
        idleUntil { crop.binding?.cropImageView?.getCroppedImage() != null }
        return crop
    }

    /** The crop screen lists the ratios (free, original, the fixed ones); a tap on 1:1 crops a square. */
    @Test
    fun theCropScreenListsTheRatiosAndATapCropsToOne() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val crop = openCrop(host, editor)
        val list = crop.binding!!.rvShapes
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title) }
        // The first three rows are Free, Original and 1:1, so index 2 is the square ratio.
        assertEquals(listOf("Free", "Original", "1:1"), titles.take(3).map { it.text.toString() })

        (titles[2].parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // NONE asks for the crop at full resolution. The 1 px tolerance absorbs rounding, for
        // example 40×41.
        val square = crop.binding!!.cropImageView.getCroppedImage(0, 0, com.canhub.cropper.CropImageView.RequestSizeOptions.NONE)!!
        assertTrue("${square.width}x${square.height}", abs(square.width - square.height) <= 1)
    }

    /** Back from the crop screen without cropping: the editor's new view shows the photo cut out by its mask again. */
    @Test
    fun backFromTheCropScreenTheEditorShowsTheCutOutAgain() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val mask = editor.sharedViewModel.uiState.value.outputBitmap
        editor.binding.crop.performClick()
        idleUntil { current(host) is CropImageFragment }
        (current(host) as CropImageFragment).binding!!.back.performClick()
        // Navigating back rebuilds the editor's view. The drawing waits until that new view is
        // laid out.
        idleUntil { current(host) is RemoveBackgroundMainEditorFragment && editor.view?.isLaidOut == true }

        val view = editor.binding.editorView
        val frame = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(frame))
        // The new view gets the same mask object back, not a copy.
        assertSame(mask, view.binding.brushImageView.maskBitmap)
        // The view's centre shows the block's centre, which is red only if the mask cuts out
        // around it.
        assertEquals(Color.RED, frame.getPixel(view.width / 2, view.height / 2))
    }

    @Test
    fun theCroppedCutOutIsWhatTheEditorShowsAndSaves() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val crop = openCrop(host, editor)
        crop.applyRatio(CustomRatio(1, 1))
        shadowOf(Looper.getMainLooper()).idle()
        crop.binding!!.done.performClick()
        // The test waits both for the crop to finish and for navigation to return to the editor.
        idleUntil { crop.viewModel.cropState.value != null && current(host) is RemoveBackgroundMainEditorFragment }
        // When the shared state swaps in the cropped file, inputPath differs from
        // originalInputPath. Only then do the bitmaps below reflect the crop.
        idleUntil { editor.sharedViewModel.uiState.value.inputPath != editor.sharedViewModel.uiState.value.originalInputPath }

        val state = editor.sharedViewModel.uiState.value
        assertEquals(state.inputBitmap!!.width, state.inputBitmap!!.height)
        // The mask was cropped with the photo, so both share the new width.
        assertEquals(state.inputBitmap!!.width, state.outputBitmap!!.width)
        assertSame(state.outputBitmap, editor.binding.editorView.binding.brushImageView.maskBitmap)
        val written = ByteArrayOutputStream()
        for (id in 1..3) {
            shadowOf(host.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"), written)
        }
        val view = editor.binding.editorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        editor.binding.save.performClick()
        idleUntil { editor.savedUri != null }
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        // The gallery file keeps the square crop, not the photo's original 80×60 shape.
        assertEquals(saved.width, saved.height)
    }

    /**
     * The edit-background view model (from the app's Koin graph) on the editor's cut-out, as
     * EditBackgroundFragment's start loads it (applyBitmap); with the backgrounds list loaded.
     */
    private fun editBackground(editor: RemoveBackgroundMainEditorFragment, path: String): EditBackgroundViewModel {
        val state = editor.sharedViewModel.uiState.value
        // The cut-out is made the way the app makes it, by applying the mask to the photo, then
        // written where the view model expects its last save.
        val cutout = editor.sharedViewModel.bitmapFileSaver.applyMask(state.inputBitmap!!, state.outputBitmap!!)
        FileOutputStream(path).use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The view model is the one the app's Koin graph provides, fed here as the fragment's
        // start would feed it.
        val viewModel = GlobalContext.get().get<EditBackgroundViewModel>()
        viewModel.state.update { it.copy(editBitmap = cutout) }
        viewModel.lastSavedPath = path
        // Waits until the backgrounds list holds more than two categories, so the lookups in the
        // tests find the categories they look for.
        idleUntil { viewModel.state.value.backgroundTypes.size > 2 }
        return viewModel
    }

    @Test
    fun theBannerOpensTheCutOutInTheCompanionApp() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val path = File(host.cacheDir, "cutout.png").path
        val viewModel = editBackground(editor, path)

        // The view for the custom-scheme intent is started from the application context, so it is
        // read from the application's shadow.
        viewModel.openMagicCut()

        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link is the scheme's edit path with the cut-out file's Uri appended after uri=.
        assertEquals("magiccut://edit?uri=" + Uri.fromFile(File(path)), opened.dataString)
    }

    @Test
    fun theCutOutGetsAColourBackgroundAndIsSaved() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val viewModel = editBackground(editor, File(host.cacheDir, "cutout.png").path)
        // Exactly one remote photo category, named Nature, is expected; local-photo categories are
        // filtered out.
        assertEquals(listOf("Nature"), viewModel.state.value.backgroundTypes.filterIsInstance<PhotoCategory>().filter { !it.isLocalPhoto }.map { it.name })
        val colours = viewModel.state.value.backgroundTypes.filterIsInstance<ColorCategory>().single()
        viewModel.selectBackground(colours, "#0000FF")
        // Opacity is set to 100 so the blue is fully opaque, which is what makes the result a
        // JPEG.
        viewModel.updateOpacity(100f, true)

        viewModel.saveSnapPadResult()
        idleUntil { viewModel.state.value.exportedUri != null }

        // an opaque colour is saved as JPEG: its colours come back within a few steps
        val result = decodedFile(viewModel.state.value.exportedUri!!.path)
        // (75, 5) lies outside the block and shows the blue background; (40, 30) lies inside and
        // stays red.
        assertTrue(Color.blue(result.getPixel(75, 5)) > 240 && Color.red(result.getPixel(75, 5)) < 15)
        assertTrue(Color.red(result.getPixel(40, 30)) > 240 && Color.blue(result.getPixel(40, 30)) < 15)
    }

    /**
     * The editor's background button opens EditBackgroundFragment (its layout, with the layer views'
     * SnapBoundaryView, inflates): a photo of the backgrounds list goes behind the cut-out, undo and
     * redo step through the history, save hands the result to the share screen, and back from it
     * the screen stays.
     */
    @Test
    fun theCutOutGetsAPhotoBackgroundWithHistoryOnItsScreen() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        // the frame the screen draws (the brush layer takes the mask when it is drawn)
        val view = editor.binding.editorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        editor.binding.editBackground.performClick()
        idleUntil { current(host) is EditBackgroundFragment }
        val screen = current(host) as EditBackgroundFragment
        val viewModel = screen.viewModel
        // The list and the cut-out load separately; selectBackground needs both.
        idleUntil { viewModel.state.value.backgroundTypes.size > 2 && viewModel.state.value.editBitmap != null }
        val nature = viewModel.state.value.backgroundTypes.filterIsInstance<PhotoCategory>().single { !it.isLocalPhoto }
        val sky = nature.backgrounds.first { it.name == "Sky" }.url!!

        // a photo item of the list, as its click selects it
        viewModel.selectBackground(nature, sky)
        // The selection must push a history entry: either undo is enabled or the stack holds more
        // than one state.
        assertTrue(screen.binding!!.undo.isEnabled || viewModel.undoStack.size > 1)
        screen.binding!!.undo.performClick()
        // Undo returns to the opening selection, the clear colour #00000000.
        assertEquals("#00000000", viewModel.state.value.selectedItemId?.second)
        screen.binding!!.redo.performClick()
        assertEquals(sky, viewModel.state.value.selectedItemId?.second)

        screen.binding!!.save.performClick()
        idleUntil { viewModel.state.value.exportedUri != null }
        val result = decodedFile(viewModel.state.value.exportedUri!!.path)
        val ground = result.getPixel(5, 5)
        // The sky photo behind the cut-out makes the corner bluer than red.
        assertTrue("the sky photo is behind the cut-out: $ground", Color.blue(ground) > Color.red(ground))
        val inside = result.getPixel(40, 30)
        assertTrue("the cut-out stays in front: $inside", Color.red(inside) > 200 && Color.blue(inside) < 60)
        // After the export, save navigates to the share screen.
        idleUntil { current(host) is ShareFragment }

        // back from the share screen, the edit-background screen stays for more edits
        current(host)!!.findNavController().popBackStack()
        // A non-null binding shows the edit-background view was recreated.
        idleUntil { screen.binding != null }
        // Idles 500 ms so any further navigation would already have run before the class check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(EditBackgroundFragment::class.java, current(host)?.javaClass)
    }

    /** Saved as the screen opens (its first colour, clear, selected): the cut-out on a clear ground. */
    @Test
    fun theCutOutSavedAsTheScreenOpensKeepsAClearBackground() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val viewModel = editBackground(editor, File(host.cacheDir, "cutout.png").path)

        viewModel.saveSnapPadResult()
        idleUntil { viewModel.state.value.exportedUri != null }

        val saved = viewModel.state.value.exportedUri
        assertTrue("the result is saved: ${viewModel.state.value.selectedItemId}", saved != null)
        val result = decodedFile(saved!!.path)
        // With nothing selected, the opening clear colour leaves the corner transparent while the
        // block stays red.
        assertEquals(0, Color.alpha(result.getPixel(5, 5)))
        assertTrue(Color.red(result.getPixel(40, 30)) > 240)
    }

    /** A new edit after an undo ends the redo: redo then keeps the new edit. */
    @Test
    fun aNewBackgroundAfterAnUndoIsKeptByRedo() = StubBackend.start(8765).use {
        val (host, editor) = openEditor()
        val viewModel = editBackground(editor, File(host.cacheDir, "cutout.png").path)
        // The opening state must already be on the undo stack, or the undo below would have
        // nothing to return to.
        idleUntil { viewModel.undoStack.isNotEmpty() }
        val colours = viewModel.state.value.backgroundTypes.filterIsInstance<ColorCategory>().single()

        viewModel.selectBackground(colours, "#0000FF")
        viewModel.undo()
        viewModel.selectBackground(colours, "#FF0000")
        // The red edit after the undo drops the redo step to blue, so redo leaves red selected.
        viewModel.redo()

        assertEquals("#FF0000", viewModel.state.value.selectedItemId?.second)
    }
}

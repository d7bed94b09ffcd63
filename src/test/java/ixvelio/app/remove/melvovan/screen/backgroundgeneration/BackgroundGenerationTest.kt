package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.editor.action.EditorInitLoader
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import app.sheet.BackgroundGenerationConfirmDialogFragment
import app.ui.popup.ErrorPopupContent
import app.ui.popup.UnknownErrorPopupContent
import coroutines.CoroutineBuilders
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.picker.PickerSteps
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import testsupport.StubBackend
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * AI backgrounds for a cut-out: BackgroundGenerationActivity opened with its RemovedImageData ("data");
 * behind its integrity check (which refuses under Robolectric), its layout, its Koin-built view model
 * and its list joined as onCreate, onSetupHook and onPostCreateHook join them. The bundled styles
 * give the first four templates; each gets a background from api/bgen/v1 (the stub backend's
 * gradient with the subject pasted through its mask), saved to a file and shown in the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundGenerationTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
        StartedApp.withoutPlayStore()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun png(name: String, bitmap: Bitmap): Uri {
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** A red cut-out (400x300) and its white mask, as the remove-background screen hands them on. */
    private fun cutOut(): RemovedImageData {
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val mask = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
        val photoUri = png("bgen_object.png", photo)
        val maskUri = png("bgen_mask.png", mask)
        return RemovedImageData(photoUri, maskUri, photoUri, maskUri)
    }

    /** The screen from its intent, joined as its onCreate, onSetupHook and onPostCreateHook join it. */
    private fun open(data: RemovedImageData): BackgroundGenerationActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, BackgroundGenerationActivity::class.java).putExtra("data", data)
        val screen = Robolectric.buildActivity(BackgroundGenerationActivity::class.java, intent).get()
        screen.setTheme(R.style.Theme_IxveLio)
        // what ComponentActivity.onCreate does first: the saved state and the fragment host (the sheets need it)
        PickerSteps.attachFragmentHost(screen)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.Theme_IxveLio) }.setup().get()
        host.setContentView(screen.binding.root)
        val viewModel = screen.viewModel
        viewModel.removeImageData = screen.intent.getParcelableExtra("data")!!
        // onSetupHook: the categories go to the list's controller
        viewModel.viewModelScope.launch { viewModel.templateCategories.collect { screen.controller.items = it } }
        // onPostCreateHook: the list shows the controller
        screen.binding.recyclerView.setController(screen.controller)
        CoroutineBuilders.launch(viewModel.viewModelScope, null, null, TemplateFetchBlock(viewModel, null), 3)
        return screen
    }

    /** Red, give or take the JPEG copy's shift (the view model saves a result as JPEG). */
    private fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60

    private fun templates(screen: BackgroundGenerationActivity): List<Template> = screen.controller.items.firstOrNull()?.items.orEmpty()

    private fun generated(template: Template) = template.background?.image?.path?.let { File(it).exists() } == true

    @Test
    fun theBundledStylesGetGeneratedBackgroundsShownInTheList() {
        StubBackend.start(8765).use {
            val screen = open(cutOut())
            idleUntil { templates(screen).size == 4 && templates(screen).all(::generated) }
            val shown = templates(screen)
            // the first four bundled styles, in their order, each with its own generated background
            assertEquals(listOf("beach", "forest", "studio", "city"), shown.map { it.background?.generationStyleId })
            assertTrue(shown.all(::generated))
            val beach = BitmapFactory.decodeFile(shown[0].background!!.image!!.path)
            val forest = BitmapFactory.decodeFile(shown[1].background!!.image!!.path)
            // a 1:1 canvas whose sides make about 1023 px (the height taken from the width, rounded
            // down), the red subject pasted in its middle, the style's own colour around it
            assertEquals(511, beach.width)
            assertEquals(510, beach.height)
            assertTrue(isRed(beach.getPixel(255, 255)))
            assertFalse(isRed(beach.getPixel(5, 5)))
            assertNotEquals(beach.getPixel(5, 5), forest.getPixel(5, 5))
            // the list shows them, the progress gone once a background is there
            idleUntil { screen.binding.recyclerView.childCount > 0 }
            assertEquals(4, screen.binding.recyclerView.adapter!!.itemCount)
            val first = screen.binding.recyclerView.getChildAt(0)
            assertEquals(View.GONE, first.findViewById<View>(R.id.bgen_progress).visibility)
        }
    }

    @Test
    fun withoutTheBackendTheTemplatesStayUngeneratedAndAnErrorPopupShows() {
        val screen = open(cutOut())
        idleUntil { screen.viewModel.popupState.value is ErrorPopupContent }
        assertTrue(screen.viewModel.popupState.value is ErrorPopupContent)
        val shown = templates(screen)
        assertEquals(4, shown.size)
        assertFalse(shown.any(::generated))
        // each still shows its style's thumbnail, with the progress on
        assertTrue(shown.all { it.background?.image?.path!!.startsWith("https://assets.photostudio.example/bgen/styles/") })
    }

    /** The four generated templates shown, the screen (and its fragments) resumed as its start does. */
    private fun generatedAndShown(screen: BackgroundGenerationActivity): List<Template> {
        idleUntil { templates(screen).size == 4 && templates(screen).all(::generated) && screen.binding.recyclerView.childCount > 0 }
        PickerSteps.resumeFragments(screen)
        return templates(screen)
    }

    /** A tap on the list's template at [position], as the user does (its model's click). */
    private fun tap(screen: BackgroundGenerationActivity, position: Int) {
        val list = screen.binding.recyclerView
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmSheet(screen: BackgroundGenerationActivity): BackgroundGenerationConfirmDialogFragment? =
        screen.supportFragmentManager.fragments.filterIsInstance<BackgroundGenerationConfirmDialogFragment>().firstOrNull()

    @Test
    fun aGeneratedTemplateTappedAndConfirmedOpensTheLayerEditorOnACopyOfItsBackground() {
        StubBackend.start(8765).use {
            val screen = open(cutOut())
            val beach = generatedAndShown(screen)[0]
            tap(screen, 0)
            // the confirm sheet shows the picked template; its button confirms
            val sheet = confirmSheet(screen)!!
            assertEquals(beach, sheet.template)
            sheet.requireView().findViewById<View>(R.id.btn_try_now).performClick()
            idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(LayerEditorActivity::class.java.name, next.component?.className)
            assertFalse(next.getBooleanExtra("ARG_BACKGROUND_SELECTED", true))
            assertFalse(next.getBooleanExtra("ARG_BACKGROUND_STOCK_OPEN", true))
            // the template with its cut-out, on its own copy of the generated background
            val picked = next.getParcelableExtra<Template>("data")!!
            assertEquals(beach.id, picked.id)
            assertEquals(beach.concepts, picked.concepts)
            val copy = Uri.parse(picked.background!!.image!!.path!!).path!!
            assertNotEquals(beach.background!!.image!!.path, copy)
            assertEquals("beach", picked.background!!.generationStyleId)
            assertTrue(File(beach.background!!.image!!.path!!).readBytes().contentEquals(File(copy).readBytes()))
            assertTrue(isRed(BitmapFactory.decodeFile(copy).getPixel(255, 255)))
            // the layer editor from that intent, as its onCreate loads a template with a background image
            val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, next).get()
            PickerSteps.attachFragmentHost(editor)
            editor.setContentView(editor.binding.root)
            editor.viewModel.templateId = editor.template.id
            editor.setAspectRatio(editor.template.aspectRatio)
            editor.lifecycleScope.launch { EditorInitLoader(editor, editor.template).load(this) }
            // the editor's background is that image (taken into the design's own cache, written off the main thread)
            idleUntil { editor.layerItems().isNotEmpty() && editor.layerController().backgroundItem.uri?.let { BitmapFactory.decodeFile(it.path) } != null }
            val shownBackground = BitmapFactory.decodeFile(editor.layerController().backgroundItem.uri!!.path)
            assertEquals(511, shownBackground.width)
            assertTrue(isRed(shownBackground.getPixel(255, 255)))
            assertEquals("beach", editor.layerController().backgroundItem.generationStyleId)
            assertTrue(editor.layerItems().single() is EditorMenuImageItem)
        }
    }

    @Test
    fun aProStyleTappedWithoutAPaidPlanOpensThePlansAndABackgroundGoneBeforeTheConfirmShowsTheErrorPopup() {
        StubBackend.start(8765).use {
            val screen = open(cutOut())
            val shown = generatedAndShown(screen)
            // "city" is a premium style: an unpaid user gets the plans, no confirm sheet
            assertEquals(true, shown[3].requiredPro)
            tap(screen, 3)
            assertNull(confirmSheet(screen))
            val plans = shadowOf(screen).nextStartedActivity
            assertEquals(PremiumPlanActivity::class.java.name, plans.component?.className)
            assertEquals("snap_bg_background_generation", plans.getStringExtra("source"))
            // a free style's background that is gone when its sheet is confirmed: no copy, no editor
            tap(screen, 1)
            val sheet = confirmSheet(screen)!!
            assertTrue(File(shown[1].background!!.image!!.path!!).delete())
            sheet.requireView().findViewById<View>(R.id.btn_try_now).performClick()
            idleUntil { screen.viewModel.popupState.value is UnknownErrorPopupContent }
            assertTrue(screen.viewModel.popupState.value is UnknownErrorPopupContent)
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }
}

/*
 * Tests the AI art screen without running its lifecycle. openWithPhoto writes a small blue photo
 * with a skin-coloured oval to the temp image path and builds AiArtActivity on an intent pointing
 * at that file; the view model then loads its style categories from the stub backend each test
 * starts. Some tests work on the view model alone by selecting effects directly. Others call
 * show(), which puts the activity's binding root into a started AppCompatActivity, wires its
 * controls and collects the UI state there. Every result is polled from uiState with awaitValue
 * before it is checked.
 */
package ixvelio.app.remove.screen.aiart

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils.launchWhenStarted
import app.image.BitmapUtils
import app.ui.listener.UiEventListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.MainEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import strings.keys.IntentKeys
import testsupport.StartedApp
import testsupport.StubBackend
import testsupport.awaitValue
import java.io.File
import java.time.Duration

/**
 * AI art: the picker stores the photo as the temp image and opens AiArtActivity (behind its integrity
 * check the test takes the activity's view model); the effects list comes from the asset host, a free
 * style is drawn by api/fairyai/v1/gen_image, and done hands the result to the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiArtJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun openWithPhoto(): AiArtActivity {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.rgb(40, 80, 200))
        Canvas(photo).drawOval(RectF(60f, 30f, 120f, 110f), Paint().apply { color = Color.rgb(224, 172, 140) })
        // The photo is written before the intent is built, and the uri extra names that same temp
        // image file.
        BitmapUtils.saveBitmapToPath(photo, BitmapUtils.getTempImagePath(), Bitmap.CompressFormat.PNG)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AiArtActivity::class.java)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
            .putExtra("uri", Uri.fromFile(BitmapUtils.getTempImageFile()))
        // get() only: the activity is constructed but never created, so its lifecycle callbacks do
        // not run.
        return Robolectric.buildActivity(AiArtActivity::class.java, intent).get()
    }

    /** Behind the integrity check: the screen's layout in a plain host, its top bar, tabs, styles and generate joined as onCreate joins them. */
    private fun show(activity: AiArtActivity): AppCompatActivity {
        activity.setTheme(R.style.Theme_IxveLio)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_IxveLio) }.setup().get()
        // The activity's binding root is placed in the host's window, so its views are measured,
        // laid out and drawn there.
        host.setContentView(activity.binding.root)
        with(activity.binding) {
            animeEditorToolbar.setBackIconRes(R.drawable.ic_refresh)
            activity.styleController.callbacks = AiArtCallbacksImpl(activity)
            rvAnimeStyle.setController(activity.styleController)
            styleTabs.addOnTabSelectedListener(UiEventListener(activity, 6))
            btnGenerate.setOnClickListener(AiArtClickListener(activity, 0))
        }
        // collectUiState runs bound to the host's lifecycle, which setup() has already started, so
        // state changes reach the views.
        launchWhenStarted(host) { collectUiState(activity) }
        return host
    }

    @Test
    fun aSketchOfThePhotoGoesToTheEditor() {
        StubBackend.start(8765).use {
            val activity = openWithPhoto()
            val viewModel = activity.aiArtViewModel
            // ifEmpty { null } keeps awaitValue polling until a category list has loaded. The
            // first category is left out of the name check and instead must hold four effects.
            val categories = awaitValue { viewModel.uiState.value.styleCategories.ifEmpty { null } }
            assertEquals(listOf("Drawing", "Painting"), categories.drop(1).map { it.categoryName })
            assertEquals(4, categories[0].effects.size)

            viewModel.selectEffect(categories[1].effects.first { it.styleId == "sketch" })
            val result = awaitValue { viewModel.uiState.value.currentResult }
            val sketch = BitmapUtils.decodeBitmapFromPath(result.animeImagePath)
            // The background at (10, 10) and the oval's inside at (90, 70) are both white. On row
            // 70 the oval's left edge is at x = 60, so a dark red somewhere in columns 56 to 64
            // shows a line drawn along that edge.
            assertEquals(Color.WHITE, sketch.getPixel(10, 10))
            assertEquals(Color.WHITE, sketch.getPixel(90, 70))
            assertTrue((56..64).any { Color.red(sketch.getPixel(it, 70)) < 100 })

            activity.saveResult()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            // saveResult starts MainEditorActivity with the result file as a file Uri under
            // result_uri.
            assertEquals(Uri.fromFile(File(result.animeImagePath)), next.getParcelableExtra<Uri>("result_uri"))
        }
    }

    @Test
    fun aPremiumStyleStaysLockedForAFreeUser() {
        StubBackend.start(8765).use {
            val viewModel = openWithPhoto().aiArtViewModel
            val categories = awaitValue { viewModel.uiState.value.styleCategories.ifEmpty { null } }

            // The first premium effect in the first category has the id pop_art. For a free user
            // it becomes the selected style, but after two seconds of looper time neither progress
            // nor a result has appeared.
            viewModel.selectEffect(categories[0].effects.first { it.isPremium })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("pop_art", viewModel.uiState.value.selectedStyle?.styleId)
            assertNull(viewModel.uiState.value.progressLoading)
            assertNull(viewModel.uiState.value.currentResult)
        }
    }

    @Test
    fun theAllCategoryIsSelectedOnceTheStylesLoad() {
        StubBackend.start(8765).use {
            val viewModel = openWithPhoto().aiArtViewModel
            awaitValue { viewModel.uiState.value.styleCategories.ifEmpty { null } }
            assertEquals("All", viewModel.uiState.value.selectedCategory?.categoryName)
        }
    }

    @Test
    fun aStyleTappedUnderItsTabIsMarkedAndGenerateDrawsIt() {
        StubBackend.start(8765).use {
            val activity = openWithPhoto()
            show(activity)
            val tabs = activity.binding.styleTabs
            // Tab 1 exists only once the styles load, so it is awaited before its view is clicked.
            // The click reaches the UiEventListener attached in show().
            awaitValue { tabs.getTabAt(1) }.view.performClick()
            assertEquals(listOf("All", "Drawing", "Painting"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
            val list = activity.binding.rvAnimeStyle
            // This is a lambda, so every poll reads the list's children afresh while the list
            // relays them out after the tab change.
            val shown = { (0 until list.childCount).map { (list.getChildAt(it) as AiArtStyleItemView).style.styleId } }
            awaitValue { shown().takeIf { it == listOf("sketch", "cartoon") } }

            list.getChildAt(0).performClick()
            val first = awaitValue { activity.aiArtViewModel.uiState.value.currentResult }
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.selected_overlay).visibility)
            activity.binding.btnGenerate.performClick()
            // Waiting for a result unequal to the first shows that generate produced a new result
            // for sketch, the style still selected.
            val result = awaitValue { activity.aiArtViewModel.uiState.value.currentResult?.takeIf { it != first } }
            assertEquals("sketch", result.animeEffect.styleId)
            assertEquals(Color.WHITE, BitmapUtils.decodeBitmapFromPath(result.animeImagePath).getPixel(10, 10))
        }
    }

    @Test
    fun theRefreshIconStandsApartFromTheTopBar() {
        StubBackend.start(8765).use {
            val activity = openWithPhoto()
            val window = show(activity).window.decorView
            shadowOf(Looper.getMainLooper()).idle()
            val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(shot))
            val icon = activity.binding.animeEditorToolbar.getBackButton()
            val at = IntArray(2).also { icon.getLocationInWindow(it) }
            val middle = at[1] + icon.height / 2
            // The whole window is drawn into a bitmap, and the pixel at the icon's centre is
            // compared with the window's middle on the same row. The two must differ in colour.
            assertNotEquals(shot.getPixel(window.width / 2, middle), shot.getPixel(at[0] + icon.width / 2, middle))
        }
    }
}

/*
 * Exercises LayerEditorActivity under Robolectric on a fixed 1080×1080 template with a red
 * background and one text concept "SALE", plus any extra concepts a test passes in. openEditor
 * builds the activity without running its lifecycle, attaches the fragment host and content view,
 * installs the preview's tap and transform listeners, launches ApplyTemplateToEditor on the
 * lifecycle scope, and pumps the looper until the layers and main menu are up. The tests then act
 * in three ways: through handler objects built with numeric codes (LayerMenuActionHandler,
 * LayerEditorActionHandler, EditorResultHandler), through touch events dispatched via PickerSteps,
 * or through clicks on bound views. They read back transforms, layer items, menu visibility,
 * fragments and drawn pixels. The insert-sheet tests run against a StubBackend on port 8765.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.editor.action.ApplyTemplateToEditor
import app.editor.action.LayerEditorActionHandler
import app.editor.action.LayerMenuActionHandler
import app.editor.action.LayerTransformChangeHandler
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.template.Text
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.annotation.Config
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.editor.action.EditorResultHandler
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import databinding.LayerResizeBinding
import android.widget.TextView
import app.image.AppConfig
import templates.isCustom
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import android.net.Uri
import app.dialog.LoadingDialogFragment2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import androidx.savedstate.SavedStateRegistryController
import testsupport.StartedApp
import testsupport.StubBackend
import insertlayer.InsertLayerSheet
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.remove.melvovan.customview.ColorSwatchView
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import app.ui.callbacks.TextItemImageView
import org.robolectric.annotation.GraphicsMode
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import ixvelio.app.remove.screen.picker.PickerSteps
import java.time.Duration
import editor.menu.LayerActionsView
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.data.template.Image
import java.io.File

/**
 * The layer editor on a template with a coloured background and one text layer, as a template screen
 * opens it (BaseTemplateFragment.openEditor's intent). Its onCreate runs the integrity check, which
 * refuses under Robolectric; behind it, its layout, preview listeners and template loading are joined
 * as onCreate joins them. The text layer is selected by a tap, moved by a drag, scaled and turned by a
 * pinch, flipped in its Transform menu; undo and redo walk the history back and forth.
 */
@RunWith(RobolectricTestRunner::class)
class LayerEditorTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Before
    fun startAsTheApplicationDoes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartedApp.startAsTheApplicationDoes()
    }

    /**
     * Advances only the main looper's clock, by 100 ms unless told otherwise, running every task
     * due within that span; no real time passes.
     */
    private fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Alternates 50 ms of looper time with 20 ms of real sleep until the condition holds or 20 s
     * of wall time pass. On timeout it returns silently, and the caller's assertion reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            idle(50)
            Thread.sleep(20)
        }
    }

    /**
     * After each dispatched event, 20 ms of looper time lets the gesture handling post its updates
     * before the next event arrives.
     */
    private fun touch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        PickerSteps.dispatchTouch(view, action, *points)
        idle(20)
    }

    private fun openEditor(vararg more: Concept): LayerEditorActivity {
        val text = Text(540f, null, "SALE", 96f, "#00000000", "#FFFFFF", 0f, 1f, false, "center")
        // The text concept comes first and any extra concepts follow it, so the editor is expected
        // to show 1 + more.size layers.
        val template = Template(
            id = "sale_square",
            aspectRatio = AspectRatio(1080, 1080),
            background = Background(color = "#D32F2F"),
            concepts = listOf(Concept(id = "sale_text", text = text, position = Position())) + more,
        )
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The template travels under "data", with both background flags false.
        val intent = Intent(app, LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", false)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        val controller = Robolectric.buildActivity(LayerEditorActivity::class.java, intent)
        // get() does not run onCreate. visible() below attaches the content to a window, so the
        // preview and menus are measured.
        val editor = controller.get()
        // the saved state that super.onCreate restores, which the editor's view model reads, and the fragment host
        PickerSteps.attachFragmentHost(editor)
        editor.setContentView(editor.binding.root)
        controller.visible()
        // The view model's template id and the editor's aspect ratio are set from the template
        // before the template is applied.
        editor.viewModel.templateId = editor.template.id
        editor.setAspectRatio(editor.template.aspectRatio)
        // Taps on the preview go through LayerMenuActionHandler and gesture transforms through
        // LayerTransformChangeHandler, so selections and drags reach the editor.
        editor.previewView().onSingTapListener = LayerMenuActionHandler(editor, 9)
        editor.previewView().onTransformListener = LayerTransformChangeHandler(editor)
        // The template is applied in a coroutine; the wait below needs both the expected layer
        // count and a visible main menu, since either alone can come first.
        editor.lifecycleScope.launch { ApplyTemplateToEditor(editor.template, editor).invoke(this) }
        idleUntil { editor.layerItems().size == 1 + more.size && editor.binding.menuLayout.visibility == View.VISIBLE }
        return editor
    }

    /** The card with a 300x200 photo of the user's own, on the device, as a second layer (onCreate loads such a card directly). */
    private fun openEditorWithAPhoto(): LayerEditorActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the app's image folder, which home's template previews make before a template is opened
        File(app.filesDir, "images").mkdirs()
        val photo = File(app.cacheDir, "photo.png")
        // A 300×200 solid blue PNG written to the cache directory.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The photo concept is declared at its file's own size and follows the text, making it the
        // second layer.
        return openEditor(Concept(id = "photo", image = Image(path = photo.path, width = 300f, height = 200f), position = Position()))
    }

    /** The card's text layer tapped, its menu's callback as onCreate sets it. */
    private fun LayerEditorActivity.tapTheTextLayer(): EditorMenuTextItem {
        // single() throws unless the card has exactly one layer, so this suits only the plain
        // openEditor() card.
        val layer = layerItems().single() as EditorMenuTextItem
        // The menu callback is set before the tap, so the text menu's options act once it opens.
        binding.textSubMenu.callback = LayerMenuActionHandler(this, 7)
        // Calls the tap listener directly with the layer's view, found in the container by its
        // layerId.
        previewView().onSingTapListener!!(previewView().layerContainerView.findViewById<View>(layer.layerId), false)
        idle()
        return layer
    }

    /**
     * Throws if the editor has no transform for the id.
     */
    private fun LayerEditorActivity.transform(layerId: Int): LayerTransformInfo = transformOf(layerId)!!

    @Test
    fun aTextLayerIsSelectedMovedScaledAndTurnedAndTheHistoryUndoesAndRedoesIt() {
        val editor = openEditor()
        val layer = editor.layerItems().single() as EditorMenuTextItem
        assertEquals("SALE", layer.textItem.text)
        val touchView = editor.previewView().selectionBinding.touchView
        val start = editor.transform(layer.layerId)
        val layerView = editor.previewView().layerContainerView.findViewById<View>(layer.layerId)
        // The layer view's centre in its container's coordinates; the drags and the pinch below
        // start there.
        val x = layerView.x + layerView.width / 2f
        val y = layerView.y + layerView.height / 2f

        // a tap on the layer, as the preview's tap listener hands it on
        editor.previewView().onSingTapListener!!(layerView, false)
        // The tap has selected the text layer once its sub menu shows.
        idleUntil { editor.binding.textSubMenu.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, editor.binding.textSubMenu.visibility)

        // A 60 px drag to the right in two moves, with no vertical motion.
        touch(touchView, MotionEvent.ACTION_DOWN, x to y)
        touch(touchView, MotionEvent.ACTION_MOVE, x + 30f to y)
        touch(touchView, MotionEvent.ACTION_MOVE, x + 60f to y)
        touch(touchView, MotionEvent.ACTION_UP, x + 60f to y)
        val moved = editor.transform(layer.layerId)
        // Only centerX may change; centerY must stay within 0.001.
        assertTrue(moved.centerX > start.centerX)
        assertEquals(start.centerY, moved.centerY, 0.001f)

        // a pinch that doubles the fingers' distance and turns it a quarter, in ten moves
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val pointerUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(touchView, MotionEvent.ACTION_DOWN, x to y)
        // The second finger starts 50 px to the right of the first.
        touch(touchView, pointerDown, x to y, x + 50f to y)
        // Step k puts the second finger at angle kπ/20 and radius 50 + 5k. At step 10 that is π/2
        // (90°) at radius 100, twice the starting 50, hence the expected ×2 scale and 90°
        // rotation.
        for (step in 1..10) (step * PI / 20).let { a ->
            touch(touchView, MotionEvent.ACTION_MOVE, x to y, x + (50 + 5 * step) * cos(a).toFloat() to y + (50 + 5 * step) * sin(a).toFloat())
        }
        // The up event reports the second finger where the last move left it, 100 px below the
        // first.
        touch(touchView, pointerUp, x to y, x to y + 100f)
        touch(touchView, MotionEvent.ACTION_UP, x to y)
        val turned = editor.transform(layer.layerId)
        assertEquals(start.scaleX * 2f, turned.scaleX, 0.01f)
        assertEquals(90f, turned.rotation, 0.5f)
        assertTrue(editor.binding.layerUndo.isEnabled)

        // The first undo reverts only the pinch: the scale returns to its start while the centre
        // stays where the drag put it. Drag and pinch are therefore separate history entries.
        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        assertEquals(start.scaleX, editor.transform(layer.layerId).scaleX, 0.01f)
        assertEquals(moved.centerX, editor.transform(layer.layerId).centerX, 0.01f)
        // The second undo reverts the drag. Undo is then disabled and redo enabled, so there were
        // exactly two entries.
        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        assertEquals(start.centerX, editor.transform(layer.layerId).centerX, 0.01f)
        assertFalse(editor.binding.layerUndo.isEnabled)
        assertTrue(editor.binding.layerRedo.isEnabled)

        // Two redos replay the drag and the pinch; redo is then disabled.
        LayerEditorActionHandler<Unit>(editor, 14).invoke(editor.binding.layerRedo)
        LayerEditorActionHandler<Unit>(editor, 14).invoke(editor.binding.layerRedo)
        idle()
        assertEquals(turned.rotation, editor.transform(layer.layerId).rotation, 0.5f)
        assertEquals(turned.scaleX, editor.transform(layer.layerId).scaleX, 0.01f)
        assertFalse(editor.binding.layerRedo.isEnabled)

        // the layer's Transform option, then Flip H (the callbacks as onCreate sets them): the layer flipped where and as large as it stands
        editor.binding.textSubMenu.callback = LayerMenuActionHandler(editor, 7)
        editor.binding.transformSubMenu.callback = LayerEditorActionHandler(editor, 11)
        // The text menu's Transform option opens the transform sub menu, whose horizontal flip is
        // clicked next.
        editor.binding.textSubMenu.binding.optionTransform.performClick()
        editor.binding.transformSubMenu.binding.transformFlipHorizontal.performClick()
        idle()
        val flipped = editor.transform(layer.layerId)
        assertTrue(flipped.flipHorizontal)
        // The flip changes neither the scale nor the centre.
        assertEquals(turned.scaleX, flipped.scaleX, 0.01f)
        assertEquals(turned.centerX, flipped.centerX, 0.01f)
        assertEquals(turned.centerY, flipped.centerY, 0.01f)
        // a drag that follows, then undo twice: the flipped layer back in its place, then the unflipped layer
        val flippedView = editor.previewView().layerContainerView.findViewById<View>(layer.layerId)
        // The flipped layer view's centre, read afresh after the flip.
        val (fx, fy) = flippedView.x + flippedView.width / 2f to flippedView.y + flippedView.height / 2f
        touch(touchView, MotionEvent.ACTION_DOWN, fx to fy)
        touch(touchView, MotionEvent.ACTION_MOVE, fx + 30f to fy)
        touch(touchView, MotionEvent.ACTION_UP, fx + 30f to fy)
        assertTrue(editor.transform(layer.layerId).centerX > flipped.centerX)
        // The first undo must restore the exact flipped transform, as a whole-object equality; the
        // second must take the flip away.
        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        idle()
        assertEquals(flipped, editor.transform(layer.layerId))
        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        idle()
        assertFalse(editor.transform(layer.layerId).flipHorizontal)
    }

    @Test
    fun resizingTheCanvasFillsOrFitsTheLayersAndUndoGoesBack() {
        val editor = openEditor()
        val layer = editor.layerItems().single()
        val start = editor.transform(layer.layerId)

        // Invoked with no view, this handler is expected to start ResizeActivity for a result.
        LayerEditorActionHandler<Unit>(editor, 8).invoke()
        idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ResizeActivity::class.java.name, request.component?.className)
        // The request carries the current 1080×1080 ratio as ResizeData under "data".
        val data = request.getParcelableExtra<ResizeActivity.ResizeData>("data")!!
        assertEquals(AspectRatio(1080, 1080), data.aspectRatio)

        val story = AspectRatio(1080, 1920)
        // Feeds the result handler an OK ActivityResult holding a ResizeResult built from the
        // current ratio, the 1080×1920 target and the resize type.
        fun resize(type: String) = EditorResultHandler(2, editor).onActivityResult(
            ActivityResult(Activity.RESULT_OK, Intent().putExtra("data", ResizeActivity.ResizeResult(editor.aspectRatio, story, type)))
        )
        resize("FILL")
        idle()
        assertEquals(story, editor.aspectRatio)
        // FILL is expected to multiply the scale by 1920/1080 ≈ 1.778, the ratio of the new height
        // to the old at an unchanged width.
        assertEquals(start.scaleX * 1920f / 1080f, editor.transform(layer.layerId).scaleX, 0.01f)

        // Undo of the resize brings back the square ratio.
        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        idle()
        assertEquals(AspectRatio(1080, 1080), editor.aspectRatio)

        // a square design fitted into the taller canvas keeps its size and place
        val beforeFit = editor.transform(layer.layerId)
        resize("FIT")
        idle()
        assertEquals(story, editor.aspectRatio)
        assertEquals(beforeFit.scaleX, editor.transform(layer.layerId).scaleX, 0.01f)
        assertEquals(beforeFit.centerY, editor.transform(layer.layerId).centerY, 0.01f)
    }

    @Test
    fun theResizeScreenListsTheBundledSizesBesideTheOriginal() {
        val editor = openEditor()
        LayerEditorActionHandler<Unit>(editor, 8).invoke()
        idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val resize = Robolectric.buildActivity(ResizeActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).get()
        // The lazy delegates' backing fields are read by reflection, and .value creates the
        // binding and controller without onCreate.
        val binding = ReflectionHelpers.getField<Lazy<LayerResizeBinding>>(resize, "binding\$delegate").value
        val controller = ReflectionHelpers.getField<Lazy<ResizeController>>(resize, "controller\$delegate").value
        // behind the integrity check, onCreate's list: the original size, then the bundled templates' sizes
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_IxveLio) }.setup().get().setContentView(binding.root)
        binding.list.setController(controller)
        val original = Template(id = "Template_Original_Id", titleIdName = "common_original", aspectRatio = AspectRatio(1080, 1080))
        // The first item is the original-size entry, followed by every bundled template that is
        // not custom.
        controller.items = listOf(original) + AppConfig.getTemplates().filterNot { it.isCustom() }
        idle()
        // Takes the ratio title of each row the list has laid out.
        val shown = (0 until binding.list.childCount).map { binding.list.getChildAt(it).findViewById<TextView>(R.id.ratio_title).text.toString() }
        // More than two rows, and no row after the first may be empty or repeat the original's
        // title; the message lists the titles shown.
        assertTrue(shown.toString(), shown.size > 2 && shown.drop(1).none { it.isEmpty() || it == shown[0] })
    }

    @Test
    fun theAddTextDialogGivesTheTypedTextInThePickedStyleAndTheEditorAddsItAsALayer() {
        val editor = openEditor()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_IxveLio)
        // The dialog gets its own themed, fully set up host; the editor is used only once the
        // result has arrived.
        val host = controller.setup().get()
        var result: Bundle? = null
        // The dialog's result is captured from the host's fragment manager under the
        // "AddTextDialogFragment" key.
        host.supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", host) { _, bundle -> result = bundle }
        val dialog = AddTextDialogFragment().apply { isNewText = true }
        dialog.show(host.supportFragmentManager, null)
        // Waits until the short style list shows more than one style, since index 1 is clicked
        // below.
        idleUntil { dialog.view?.findViewById<View>(R.id.rcv_styles_short)?.let { (it as android.view.ViewGroup).childCount > 1 } == true }

        dialog.editText.setText("Hello")
        (dialog.requireView().findViewById<android.view.ViewGroup>(R.id.rcv_styles_short)).getChildAt(1).performClick()
        idle()
        dialog.requireView().findViewById<View>(R.id.tv_done).performClick()
        idle()

        @Suppress("UNCHECKED_CAST")
        val styles = MineBexLayoutProvider(6).invoke() as List<TextItem>
        val text = result!!.getParcelable<TextItem>("data")!!
        assertEquals(styles[1].id, text.id)
        // For an all-caps style the returned text is lowercased and its first letter raised before
        // comparing: "HELLO" → "hello" → "Hello".
        assertEquals("Hello", if (styles[1].allCaps) text.text.lowercase().replaceFirstChar { it.uppercase() } else text.text)

        // The result bundle is expected to add a second text layer, with the typed text among the
        // layers and undo enabled.
        editor.applyTextResult(null, result!!)
        idle()
        val added = editor.layerItems().filterIsInstance<EditorMenuTextItem>().map { it.textItem.text }
        assertEquals(2, added.size)
        assertTrue(text.text in added)
        assertTrue(editor.binding.layerUndo.isEnabled)
    }

    @Test
    fun theBackgroundTakesAPickedColourAndUndoGivesTheTemplatesColourBack() {
        val editor = openEditor()
        // The colour callback is set first, since the background menu is only wired here.
        editor.binding.backgroundSubMenu.replaceColorCallback = LayerEditorActionHandler(editor, 6)
        val touchView = editor.previewView().selectionBinding.touchView
        // a tap off the text selects the background
        touch(touchView, MotionEvent.ACTION_DOWN, 2f to 2f)
        touch(touchView, MotionEvent.ACTION_UP, 2f to 2f)
        idleUntil { editor.binding.backgroundSubMenu.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, editor.binding.backgroundSubMenu.visibility)
        // The template's colour is read from the editor rather than assumed to be the template's
        // string.
        val templateColour = editor.layerController().backgroundItem.color
        // a colour swatch picked in the background menu
        editor.binding.backgroundSubMenu.replaceColorCallback!!("#1976D2")
        idle()
        val coloured = editor.layerController().backgroundItem
        assertEquals("#1976D2", coloured.color)

        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        idle()
        assertEquals(templateColour, editor.layerController().backgroundItem.color)
    }

    @Test
    fun anUnreadableBackgroundImageClosesTheLoadingDialogAndKeepsTheBackground() {
        val editor = openEditor()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val broken = File(app.cacheDir, "broken.png").apply { writeText("not an image") }
        val templateColour = editor.layerController().backgroundItem.color
        editor.replaceBackground(Uri.fromFile(broken))
        // Reads the private loadingDialog field by reflection on each call.
        val loading = { ReflectionHelpers.getField<LoadingDialogFragment2?>(editor, "loadingDialog") }
        // The dialog is up as soon as the replacement starts.
        assertTrue(loading() != null)
        idleUntil { loading() == null }
        assertTrue("the loading dialog stays", loading() == null)
        // Once the failed decode has closed the dialog, the background keeps its colour.
        assertEquals(templateColour, editor.layerController().backgroundItem.color)
    }

    @Test
    fun aGraphicPickedOnTheInsertSheetsGraphicsPageIsInsertedAsALayerAndTheSheetCloses() = StubBackend.start(8765).use {
        // the device's photos readable: the sheet's first page, the gallery, asks for nothing (a Dexter request
        // never answered here would stay ongoing for the later tests)
        PickerSteps.grantMediaAccess()
        val editor = openEditor()
        // the sheet's result listener as onCreate sets it
        editor.supportFragmentManager.setFragmentResultListener("InsertNewLayerBottomSheetFragment", editor, EditorResultHandler(3, editor))
        // the graphics tab tapped, then the first graphic (the free circle) on its page
        val (sheet, page) = openInsertSheetPage<GraphicFragment>(editor, InsertLayerSource.GRAPHIC)
        idleUntil { page.binding.rcvList.childCount > 0 }
        // The first child of the graphics list is the one clicked.
        page.binding.rcvList.getChildAt(0).performClick()

        idleUntil { editor.layerItems().size == 2 }
        val inserted = editor.layerItems().filterIsInstance<EditorMenuImageItem>().single()
        assertTrue(inserted.isGraphic)
        // After the insertion the sheet must remove itself, and undo covers the new layer.
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertTrue(editor.binding.layerUndo.isEnabled)
    }

    /** The activity started (a sheet shows its view), the main menu's insert, then [source]'s tab tapped: the sheet and its page. */
    private inline fun <reified T : androidx.fragment.app.Fragment> openInsertSheetPage(editor: LayerEditorActivity, source: InsertLayerSource): Pair<InsertLayerSheet, T> {
        // Fragments are resumed first so the sheet shows its view, then the main menu's insert
        // opens the sheet.
        PickerSteps.resumeFragments(editor)
        LayerEditorActionHandler<Unit>(editor, 7).invoke()
        idleUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerSheet && it.view != null } }
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<InsertLayerSheet>().single()
        // Waits until every tab has its row, so the index from tabs.indexOf(source) names a
        // laid-out child; a source not in tabs gives -1, a null child and a failure.
        idleUntil { sheet.binding.rcvTab.childCount == sheet.tabs.size }
        sheet.binding.rcvTab.getChildAt(sheet.tabs.indexOf(source)).performClick()
        // T is reified so the `is T` check can pick the page out of the sheet's child fragments.
        idleUntil { sheet.childFragmentManager.fragments.any { it is T && it.view != null } }
        return sheet to sheet.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun theInsertSheetClosedTwiceLeavesNoneOfItsPagesInTheEditor() = StubBackend.start(8765).use {
        PickerSteps.grantMediaAccess()
        val editor = openEditor()
        PickerSteps.resumeFragments(editor)
        // Looks for pages in both the editor's fragment manager and the sheet's child manager.
        fun pages(sheet: InsertLayerSheet) = (editor.supportFragmentManager.fragments + sheet.childFragmentManager.fragments)
            .filter { it is GalleryFragment || it is GraphicFragment || it is StockFragment }
        // Opening the sheet on its gallery page and closing it with the close button, twice.
        repeat(2) {
            // the main menu's insert opens the sheet on its gallery page, its close button closes it
            LayerEditorActionHandler<Unit>(editor, 7).invoke()
            idleUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerSheet && it.view != null } }
            val sheet = editor.supportFragmentManager.fragments.filterIsInstance<InsertLayerSheet>().single()
            idleUntil { pages(sheet).any { it is GalleryFragment && it.view != null } }
            sheet.binding.ivClose.performClick()
            idleUntil { !sheet.isAdded }
        }
        // Only the editor's own fragment manager is checked afterwards; class names make the
        // failure message readable.
        assertEquals(emptyList<String>(), editor.supportFragmentManager.fragments
            .filter { it is GalleryFragment || it is GraphicFragment || it is StockFragment }.map { it.javaClass.simpleName })
    }

    @Test
    fun theInsertSheetsStockPageOpensOnItsCollectionsAndSearchBarAndATappedCollectionShowsItsPhotos() = StubBackend.start(8765).use {
        PickerSteps.grantMediaAccess()
        val page = openInsertSheetPage<StockFragment>(openEditor(), InsertLayerSource.STOCK).second
        // Two collections are what the test expects the stub backend to serve, and two photos in
        // the tapped collection below.
        idleUntil { page.binding.rcvCollection.childCount == 2 }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(page.binding.searchView.visibility, page.binding.rcvCollection.visibility))

        // a tapped collection shows its photos in place of the collections
        page.binding.rcvCollection.getChildAt(0).performClick()
        idleUntil { page.binding.rcvPhoto.childCount == 2 }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(page.binding.rcvPhoto.visibility, page.binding.rcvCollection.visibility))
    }

    /** The insert sheet's stock tab opened on its collections, then its first collection tapped: the sheet and the page showing its photos. */
    private fun openFirstStockCollection(): Pair<InsertLayerSheet, StockFragment> {
        PickerSteps.grantMediaAccess()
        val (sheet, page) = openInsertSheetPage<StockFragment>(openEditor(), InsertLayerSource.STOCK)
        idleUntil { page.binding.rcvCollection.childCount == 2 }
        page.binding.rcvCollection.getChildAt(0).performClick()
        // The sheet's back arrow showing marks that the page has switched to the photos.
        idleUntil { page.binding.rcvPhoto.childCount > 0 && sheet.binding.ivBack.visibility == View.VISIBLE }
        return sheet to page
    }

    @Test
    fun theStockPagesBackArrowBringsBackTheCollectionsAndSearchBarAndEmptiesTheTitle() = StubBackend.start(8765).use {
        val (sheet, page) = openFirstStockCollection()
        // While a collection is open, the sheet's title is that collection's title.
        assertEquals(page.collectionController.items[0].title, sheet.binding.title.text.toString())

        sheet.binding.ivBack.performClick()
        idle()
        with(page.binding) {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(searchView.visibility, rcvCollection.visibility, rcvPhoto.visibility))
        }
        // Back restores the collections and the search bar, hides the photos, and sets the title
        // back to the stock page's string.
        assertEquals(sheet.getString(R.string.insert_layer_insert_stock_title), sheet.binding.title.text.toString())
    }

    @Test
    fun aTappedStockPhotoIsInsertedOnceAndTheSheetCloses() = StubBackend.start(8765).use {
        val (sheet, page) = openFirstStockCollection()
        // The editor is reached through the sheet's activity, since the helper keeps it to itself.
        val editor = sheet.requireActivity() as LayerEditorActivity
        editor.supportFragmentManager.setFragmentResultListener("InsertNewLayerBottomSheetFragment", editor, EditorResultHandler(3, editor))
        page.binding.rcvPhoto.getChildAt(0).performClick()

        idleUntil { !sheet.isAdded && editor.layerItems().size > 1 }
        // A further second of looper time gives a second insertion the chance to appear before the
        // check for exactly one image layer.
        idle(1000)
        assertEquals(listOf(1, false), listOf(editor.layerItems().filterIsInstance<EditorMenuImageItem>().size, sheet.isAdded))
    }

    @Test
    fun aStockCollectionTappedAgainShowsItsPhotos() = StubBackend.start(8765).use {
        val (sheet, page) = openFirstStockCollection()
        // The photo list from the first visit, compared by equality after the collection is tapped
        // again.
        val photos = page.photoController.items
        sheet.binding.ivBack.performClick()
        idle()

        page.binding.rcvCollection.getChildAt(0).performClick()
        idleUntil { page.binding.rcvPhoto.visibility == View.VISIBLE && page.photoController.items == photos }
        idle()
        with(page.binding) {
            // The adapter must also hold as many items as that first list.
            assertEquals(listOf(View.VISIBLE, View.GONE, photos.size), listOf(rcvPhoto.visibility, rcvCollection.visibility, rcvPhoto.adapter!!.itemCount))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTextMenusColourRowListsTheTextPresetsAndATappedOneColoursTheText() {
        // Native graphics so the text layer's bitmap holds real pixels.
        val editor = openEditor()
        val layer = editor.layerItems().single() as EditorMenuTextItem
        val layerView = editor.previewView().layerContainerView.findViewById<View>(layer.layerId) as TextItemImageView
        // the text menu's colour callback, as onCreate sets it
        editor.binding.textSubMenu.colorCallback = LayerMenuActionHandler(editor, 6)
        editor.previewView().onSingTapListener!!(layerView, false)
        idleUntil { editor.binding.textSubMenu.binding.rvColor.childCount > 1 }
        val row = editor.binding.textSubMenu.binding.rvColor
        // the picker first, then the text presets
        assertEquals(1 + AddTextViewModel.getPresetColors().size, row.adapter!!.itemCount)
        val black = row.getChildAt(1) as ColorSwatchView
        assertEquals(AddTextViewModel.getPresetColors()[0], black.color)

        black.performClick()
        idle()
        val text = layerView.bitmap!!
        val pixels = IntArray(text.width * text.height).also { text.getPixels(it, 0, text.width, 0, 0, text.width, text.height) }
        // The template's text is white (#FFFFFF), so after the first preset at least one opaque
        // pixel must be dark in red and none may still be bright red or white.
        assertTrue(pixels.any { android.graphics.Color.alpha(it) > 200 && android.graphics.Color.red(it) < 60 })
        assertTrue(pixels.none { android.graphics.Color.alpha(it) > 200 && android.graphics.Color.red(it) > 200 })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTextLayersTransformOutlineShadowAndAdjustMenusCoverItsMenuAndTakeTheirOwnTaps() {
        val editor = openEditor()
        editor.tapTheTextLayer()
        val menu = editor.binding.menuLayout
        // Draws onto a bitmap the menu area's size, first filled with the screen's ink100 colour.
        fun draw(paint: Canvas.() -> Unit) = Bitmap.createBitmap(menu.width, menu.height, Bitmap.Config.ARGB_8888)
            .also { Canvas(it).run { drawColor(editor.getColor(R.color.ink100)); paint() } }
        with(editor.binding) { listOf(R.id.option_transform to transformSubMenu, R.id.btn_outline to outlineSubMenu, R.id.btn_shadow to shadowSubMenu, R.id.option_adjust to adjustSubMenu) }.forEach { (option, subMenu) ->
            editor.binding.textSubMenu.findViewById<View>(option).performClick()
            idle(500)
            // the menu area on the screen's colour shows what the sub menu draws alone, none of the text menu beneath
            val alone = draw { translate(subMenu.left.toFloat(), subMenu.top.toFloat()); subMenu.draw(this) }
            assertTrue(editor.resources.getResourceEntryName(option), draw { menu.draw(this) }.sameAs(alone))
        }
        // a tap on the Transform or Adjust menu's empty part, over one of the text menu's options: the sub menu stays, no option opens
        with(editor.binding) { listOf(textSubMenu.binding.optionTransform to transformSubMenu, textSubMenu.binding.optionAdjust to adjustSubMenu) }.forEach { (option, subMenu) ->
            option.performClick()
            idle(500)
            // The sub menu's scrolling part is found under either id.
            val scroller = subMenu.findViewById<View>(R.id.scroll_view) ?: subMenu.findViewById(R.id.scroller)
            // The point sits at the sub menu's horizontal middle in window coordinates, and
            // vertically midway between the scroller's bottom and the sub menu's bottom, which is
            // in the empty part below the scroller.
            val (x, y) = IntArray(2).also { subMenu.getLocationInWindow(it) }.let { it[0] + subMenu.width / 2f to it[1] + (scroller.bottom + subMenu.height) / 2f }
            val options = editor.binding.textSubMenu.findViewById<ViewGroup>(R.id.ll_action_1)
            // That point must lie over one of the text menu's options, so a tap passing through
            // would open it.
            assertTrue((0 until options.childCount).any { android.graphics.Rect().also { r -> options.getChildAt(it).getGlobalVisibleRect(r) }.contains(x.toInt(), y.toInt()) })
            // Sent to the window's decor view, so the touch is routed as a real tap would be.
            touch(editor.window.decorView, MotionEvent.ACTION_DOWN, x to y)
            touch(editor.window.decorView, MotionEvent.ACTION_UP, x to y)
            idle(500)
            assertEquals(View.VISIBLE, subMenu.visibility)
            assertTrue(editor.supportFragmentManager.fragments.none { it is AddTextDialogFragment })
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theImageAndBackgroundMenusShowEachOptionAsAFullRowWithItsWordWithinTheScreen() {
        val editor = openEditorWithAPhoto()
        val photo = editor.layerItems().filterIsInstance<EditorMenuImageItem>().single()
        // each option scrolled to in its menu's list: a whole row of the menu's width on the screen, its icon and word shown
        fun assertOptions(menu: LayerActionsView, vararg words: Pair<Int, Int>) = words.forEach { (id, word) ->
            val row = menu.findViewById<LayerActionItemView>(id)
            menu.scrollView!!.scrollTo(0, row.top)
            idle()
            val shown = android.graphics.Rect().also { row.getGlobalVisibleRect(it) }
            assertEquals(listOf(editor.getString(word), menu.width, row.height, true),
                listOf(row.getTextView().text.toString(), shown.width(), shown.height(), row.getImageView().drawable != null))
        }
        // A tap on the photo layer opens the image menu; a tap on the background view opens the
        // background menu.
        editor.previewView().onSingTapListener!!(editor.previewView().layerContainerView.findViewById<View>(photo.layerId), false)
        idle(1000)
        assertOptions(editor.binding.imageSubMenu, R.id.btn_auto_light to R.string.editor_enhance_subtitle_auto_light, R.id.option_adjust to R.string.common_adjust,
            R.id.btn_shadow to R.string.edit_layer_add_shadow_title, R.id.btn_outline to R.string.edit_layer_add_outline_title, R.id.option_transform to R.string.common_transform,
            R.id.option_duplicate to R.string.editor_menu_text_duplicate, R.id.option_lock to R.string.common_lock, R.id.option_delete to R.string.edit_layer_delete)
        editor.previewView().onSingTapListener!!(editor.previewView().layerContainerView.backgroundView, false)
        idle(1000)
        assertOptions(editor.binding.backgroundSubMenu, R.id.option_transform to R.string.common_transform, R.id.option_lock to R.string.common_lock, R.id.option_delete to R.string.edit_layer_delete)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theLayersMenuListsEveryLayerInARowOfItsOwnOnTheScreen() {
        val editor = openEditorWithAPhoto()
        // the main menu's Layers, as onCreate joins it
        editor.binding.mainMenu.layerCallback = LayerEditorActionHandler(editor, 2)
        editor.binding.mainMenu.findViewById<View>(R.id.btn_layer).performClick()
        idle(1000)
        val list = editor.binding.layerListMenu.binding.rcvLayer
        // a row for each layer on the screen, as wide as the list, one under another (the background's row follows them)
        val rows = editor.layerItems().indices.map { list.getChildAt(it) }
        // Each row must be visible on screen and exactly as wide as the list.
        rows.forEach { row -> assertEquals(list.width, android.graphics.Rect().also { r -> assertTrue(row.getGlobalVisibleRect(r)) }.width()) }
        // Distinct tops mean no two rows share a line.
        assertEquals(rows.size, rows.map { it.top }.distinct().size)
        // the title "Layers" and its Done on one row
        val done = editor.binding.layerListMenu.binding.btnDone
        val title = (done.parent as ViewGroup).getChildAt(0) as TextView
        // The title's word and its vertical centre must match the expected word and Done's
        // vertical centre.
        assertEquals(editor.getString(R.string.melvovan_menu_layer) to title.top + title.height / 2, title.text.toString() to done.top + done.height / 2)
    }

    @Test
    fun aLayersLockOptionLocksItAndTheLockInItsRowOfTheLayersMenuUnlocksIt() {
        val editor = openEditor()
        val layer = editor.tapTheTextLayer()
        // then its Lock option
        editor.binding.textSubMenu.findViewById<View>(R.id.option_lock).performClick()
        idle()
        // Locking marks the layer item and disables its view in the preview.
        assertTrue(editor.layerItems().single().isLocked)
        assertFalse(editor.previewView().layerContainerView.findViewById<View>(layer.layerId).isEnabled)
        // the Layers menu (its list's callbacks as onCreate sets them), the lock in the layer's row
        editor.layerController().callbacks = LayerMenuActionHandler(editor, 4)
        editor.binding.mainMenu.layerCallback = LayerEditorActionHandler(editor, 2)
        editor.binding.mainMenu.findViewById<View>(R.id.btn_layer).performClick()
        idle(1000)
        // The lock icon in the first row of the layer list, which is the only layer's row, undoes
        // the lock.
        editor.binding.layerListMenu.binding.rcvLayer.getChildAt(0).findViewById<View>(R.id.ic_lock).performClick()
        idle()
        assertFalse(editor.layerItems().single().isLocked)
        assertTrue(editor.previewView().layerContainerView.findViewById<View>(layer.layerId).isEnabled)
    }
}

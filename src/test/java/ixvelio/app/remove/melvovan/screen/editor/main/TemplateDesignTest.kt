/*
 * Robolectric tests drive the template design flow through the picker, the cut-out screen and the
 * layer editor. Each test runs against a freshly started app state, and a local stub backend
 * wherever the network is used. The activities' onCreate bodies stop at their check, so openEditor
 * and cutOutScreen build each activity with Robolectric and then attach the same bindings,
 * listeners, collectors and loaders by hand. Tests push input straight into those handlers and
 * result listeners, idle the main looper until a named condition holds, and read back layers,
 * result intents and decoded bitmaps. The setup before each test and the reset after it keep one
 * test's app state out of the next.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.dialog.DailyLimitBottomSheet
import app.image.AppConfig
import app.editor.action.ApplyTemplateToEditor
import app.editor.action.EditorResultHandler
import app.editor.action.ProPresetVisibilityCollector
import androidx.lifecycle.viewModelScope
import app.ui.collection.CollectionCategoryView
import app.ui.collection.ImageGraphicCollectionFragment
import templates.AdjustmentUtil
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ApplyGraphicsResultLambda
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryController
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.loadMorePhotos
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.search
import org.koin.core.context.GlobalContext
import insertlayer.InsertLayerSheet
import insertlayer.ReplaceBackgroundSheet
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import org.junit.Assert.assertNotNull
import app.editor.action.EditorInitLoader
import app.editor.action.LayerEditorActionHandler
import app.editor.action.LayerMenuActionHandler
import app.editor.action.LayerTransformChangeHandler
import app.media.AssetType
import app.media.MediaKind
import app.media.SnapAsset
import app.picker.ui.AssetPickerIntents
import app.picker.ui.SelectionFlowCollector
import app.removebg.process.ActivityResultHandler
import app.removebg.process.NoBackgroundDetectedStrings
import app.removebg.process.RemoveBackgroundCoroutine
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.databinding.ActivityDetectAndRemoveBackgroundBinding
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.template.Text
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.DeviceMediaStore
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.PickerSteps
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import testsupport.StartedApp
import testsupport.StubBackend
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * A design made from a template: a template tapped in the templates screen opens the photo picker
 * with it; the picked photo goes through DetectAndRemoveBackgroundActivity (the stub backend cuts the
 * subject out) and comes back to the picker, which opens the layer editor with the cut-out in the
 * template's replaceable layer. In the editor: done exports the design (or, with the day's saves used
 * up, shows the daily limit sheet; a pro template stays locked for a free user); the insert sheet adds
 * a gallery photo (cut out first), a stock photo or a graphic; the background sheet puts a photo, a
 * stock photo or a collection shape in the background, and the background menu generates one
 * (api/bgen/v1, api/enhance/v1/bg); the style menus give a text layer a shadow, outline, colour and
 * turn; auto-light relights a photo layer (api/retouch/v1/). Every activity's integrity check refuses
 * under Robolectric: behind it, each screen's content is joined as its onCreate joins it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateDesignTest {
    /**
     * Holds the generated photos, album folders and cut-out copies. JUnit deletes it after each
     * test, so no file outlives the test that wrote it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Undoes what startAsTheApplicationDoes set up, so the next test starts again from a fresh app
     * state.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Runs before every test, so every helper below can count on the started app, the images
     * folder under filesDir, and a network that reports internet.
     */
    @Before
    fun startAsTheApplicationDoes() {
        // The Application context serves both for the files directory and for the system
        // connectivity service.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The app's state is started first; withoutPlayStore is applied on top of it, in that
        // order.
        StartedApp.startAsTheApplicationDoes()
        StartedApp.withoutPlayStore()
        // the app's image folder, which home's template previews make before a template is opened
        File(app.filesDir, "images").mkdirs()
        // The active network gets capabilities that include NET_CAPABILITY_INTERNET, so a
        // connection check made before a backend call sees internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    /**
     * Delegates to PickerSteps.idleUntil with a label for the awaited condition. Every conditional
     * wait in these tests goes through it, so a stuck step names what it was waiting for.
     */
    private fun idleUntil(what: String, done: () -> Boolean) = PickerSteps.idleUntil(what, done)

    /** Red, give or take a JPEG copy's shift. */
    private fun isRed(pixel: Int) = android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 60 && android.graphics.Color.blue(pixel) < 60

    /**
     * Advances the main looper's clock by millis (100 by default) and runs whatever falls due. It
     * is for steps with no state to poll. The popup test gives it 500 to leave time for a finish
     * that must not come.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A photo of a red square on white (the subject the stub backend cuts out). */
    private fun photo(name: String, background: Color = Color.WHITE, subject: Color = Color.RED): File {
        // Worked geometry: the 40 x 30 image is filled with the background colour, then a 16 x 14
        // subject rectangle covers (12, 8) to (27, 21). Its centre (20, 15) therefore lies in the
        // subject, while a point like (1, 1) lies in the background.
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = background; g.fillRect(0, 0, 40, 30)
        g.color = subject; g.fillRect(12, 8, 16, 14)
        g.dispose()
        // Written as PNG, so each colour is stored exactly. The name only sets where the file
        // lands in the temporary folder.
        return File(folder.root, name).also { ImageIO.write(image, "png", it) }
    }

    /**
     * A shared 1080 x 1080 template: one replaceable image concept with id subject and one text
     * concept with id sale_text, over a #1976D2 background. Tests narrow it with copy: take(1)
     * keeps only the image, drop(1) keeps only the text.
     */
    private val template = Template(
        id = "sale_square",
        aspectRatio = AspectRatio(1080, 1080),
        background = Background(color = "#1976D2"),
        concepts = listOf(
            Concept(id = "subject", image = Image(path = "subject.png", width = 540f, height = 540f), position = Position(), isReplaceable = true),
            Concept(id = "sale_text", text = Text(540f, null, "SALE", 96f, "#00000000", "#FFFFFF", 0f, 1f, false, "center"), position = Position()),
        ),
    )

    /** The layer editor from [intent], behind its integrity check as onCreate joins it. */
    private fun openEditor(intent: Intent, loadDirectly: Boolean): LayerEditorActivity {
        // buildActivity only constructs the activity, and get() returns it without running
        // onCreate. The steps below stand in for onCreate, in order: fragment host and content
        // view, then visible, then template id and aspect ratio, then callbacks, observers and
        // finally the loader.
        val controller = Robolectric.buildActivity(LayerEditorActivity::class.java, intent)
        val editor = controller.get()
        // the saved state that super.onCreate restores (the editor's view model reads it), and the fragment host
        PickerSteps.attachFragmentHost(editor)
        editor.setContentView(editor.binding.root)
        // visible() attaches the activity's window, so the preview and menu views can lay out
        // before the layers arrive.
        controller.visible()
        // The view model's templateId and the preview's aspect ratio both come from
        // editor.template, the template carried by the intent.
        editor.viewModel.templateId = editor.template.id
        editor.setAspectRatio(editor.template.aspectRatio)
        // Every callback gets a LayerMenuActionHandler or LayerEditorActionHandler built around
        // the editor; only the number differs from one callback to the next. Tests later build
        // handlers with the same numbers to press a button without a real view.
        editor.previewView().onSingTapListener = LayerMenuActionHandler(editor, 9)
        editor.previewView().onTransformListener = LayerTransformChangeHandler(editor)
        editor.binding.mainMenu.onDoneCallback = LayerEditorActionHandler(editor, 10)
        editor.binding.imageSubMenu.callback = LayerMenuActionHandler(editor, 3)
        editor.binding.backgroundSubMenu.generateBackgroundCallback = LayerEditorActionHandler(editor, 7)
        editor.binding.textSubMenu.callback = LayerMenuActionHandler(editor, 7)
        editor.binding.shadowSubMenu.callback = LayerMenuActionHandler(editor, 0)
        editor.binding.shadowSubMenu.setDoneClickListener(LayerEditorActionHandler(editor, 3))
        editor.binding.outlineSubMenu.callback = LayerMenuActionHandler(editor, 1)
        editor.binding.outlineSubMenu.setDoneClickListener(LayerEditorActionHandler(editor, 5))
        editor.binding.textSubMenu.colorCallback = LayerMenuActionHandler(editor, 6)
        editor.binding.transformSubMenu.callback = LayerEditorActionHandler(editor, 11)
        editor.binding.transformSubMenu.setDoneClickListener(LayerEditorActionHandler(editor, 12))
        // Observers go on before the loader starts, so state the loader publishes is already being
        // collected.
        editor.observeViewModel()
        // With loadDirectly true, ApplyTemplateToEditor applies the template; with false,
        // EditorInitLoader loads it. In this file, each test whose template keeps an image concept
        // passes false. Either way the work runs in lifecycleScope, so layers only appear after
        // the looper idles.
        editor.lifecycleScope.launch {
            if (loadDirectly) ApplyTemplateToEditor(editor.template, editor).invoke(this)
            else EditorInitLoader(editor, editor.template).load(this)
        }
        return editor
    }

    /** DetectAndRemoveBackgroundActivity from [intent], as its onCreate joins its screen and starts the cut-out. */
    private fun cutOutScreen(intent: Intent): DetectAndRemoveBackgroundActivity {
        // Like openEditor, this builds the screen without creating it and replays its onCreate by
        // hand: it sets the binding, collects the view model's result and starts the cut-out of
        // the intent's data URI.
        val screen = Robolectric.buildActivity(DetectAndRemoveBackgroundActivity::class.java, intent).get()
        PickerSteps.attachFragmentHost(screen)
        screen.binding = ActivityDetectAndRemoveBackgroundBinding.inflate(screen.layoutInflater)
        screen.setContentView(screen.binding.root)
        @Suppress("UNCHECKED_CAST")
        val result = screen.viewModel._result as MutableStateFlow<Any?>
        // Each value of the result goes to ActivityResultHandler. The first test expects that
        // handler to set RESULT_OK and finish the screen.
        screen.lifecycleScope.launch { result.collect { ActivityResultHandler(screen, 2)(it) } }
        // intent.data must be set, since the !! throws on a missing one. Every intent passed here
        // carries the photo's URI as data.
        screen.lifecycleScope.launch { with(RemoveBackgroundCoroutine(intent.data!!, screen.viewModel)) { execute() } }
        return screen
    }

    /**
     * The extras a caller hands the editor: the template under data, and both ARG_BACKGROUND flags
     * false.
     */
    private fun editorIntent(template: Template) = Intent(ApplicationProvider.getApplicationContext(), LayerEditorActivity::class.java)
        .putExtra("data", template)
        .putExtra("ARG_BACKGROUND_SELECTED", false)
        .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)

    @Test
    fun aPickedPhotoIsCutOutAndTheLayerEditorOpensTheTemplateWithTheSubjectWhoseExportGoesToTheEditor() {
        // The stub backend answers the app's network calls. use closes it when the block ends,
        // even when an assertion fails.
        StubBackend.start(8765).use {
            // A fake device media store with one photo entry; putPhoto returns that entry's Uri.
            // The PNG copied over the album file afterwards gives the entry real pixels.
            val store = DeviceMediaStore.install()
            val album = folder.newFolder()
            val picked = store.putPhoto(album, "Camera", "shop.png", 40, 30, added = 10)
            // overwrite replaces whatever file putPhoto left, so the entry decodes as the 40 x 30
            // red-on-white photo.
            photo("shop.png").copyTo(File(album, "shop.png"), overwrite = true)
            PickerSteps.grantMediaAccess()

            // the templates screen's intent (TemplatesFragment.openEditor)
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Single-photo selection for the templates screen. The template passed to createIntent
            // below is what the picker later hands on to the editor, with its replaceable concept
            // filled.
            val config = AssetPickerConfig("templates", MediaKind.PHOTO, SelectionType.Single.instance, true, false)
            // The plain FragmentActivity only serves as the context that builds the picker's
            // intent.
            val pickerController = Robolectric.buildActivity(AssetPickerActivity::class.java, AssetPickerIntents.createIntent(
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).get(), config, template))
            val picker = pickerController.get()
            PickerSteps.attachFragmentHost(picker)
            PickerSteps.resumeFragments(picker)
            // The picker's selection collector is launched by hand, as its onCreate would launch
            // it, so the selection below moves on to the cut-out request.
            picker.lifecycleScope.launch(block = SelectionFlowCollector(picker))
            // The SnapAsset carries the store Uri and file name. onAssetSelected is the picker's
            // reaction to a tap on that asset.
            picker.onAssetSelected(SnapAsset(1, picked, "shop.png", null, null, AssetType.PHOTO, false))

            // peek leaves the request queued. The next line takes it off, so a later peek sees
            // only requests made after this one.
            idleUntil("the cut-out screen asked for") { shadowOf(picker).peekNextStartedActivityForResult() != null }
            val request = shadowOf(picker).nextStartedActivityForResult
            assertEquals(DetectAndRemoveBackgroundActivity::class.java.name, request.intent.component?.className)

            // The cut-out screen runs from the picker's own request intent, so it reads the same
            // photo URI the picker sent.
            val screen = cutOutScreen(request.intent)
            // The screen finishes once ActivityResultHandler has set its result, and that result
            // must be RESULT_OK.
            idleUntil("the cut-out returned") { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

            // Feeding the screen's result intent back to the picker makes it build the designed
            // template and ask for the layer editor.
            shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            idleUntil("the layer editor asked for") { shadowOf(picker).peekNextStartedActivityForResult() != null }
            val editorRequest = shadowOf(picker).nextStartedActivityForResult
            assertEquals(LayerEditorActivity::class.java.name, editorRequest.intent.component?.className)
            val designed = editorRequest.intent.getParcelableExtra<Template>("data")!!
            // The replaceable concept comes back with id removed_object and the cut-out image. The
            // text concept keeps its id and follows it.
            assertEquals(listOf("removed_object", "sale_text"), designed.concepts.map { it.id })
            // The concept's path is a file URI string; Uri.parse(...).path turns it into the plain
            // file path that BitmapFactory reads.
            val cutOut = BitmapFactory.decodeFile(Uri.parse(designed.concepts[0].image!!.path).path)
            // the red square (16 x 14) alone, cut out of the white photo (give or take the copy's soft edge)
            assertTrue("${cutOut.width} x ${cutOut.height}", cutOut.width in 16..17 && cutOut.height in 14..15)
            // In a 16 x 14 crop the centre is (8, 7), well inside the red square, so isRed must
            // hold there.
            assertTrue(isRed(cutOut.getPixel(cutOut.width / 2, cutOut.height / 2)))

            // the layer editor shows the template with the subject in place
            val editor = openEditor(editorRequest.intent, loadDirectly = false)
            // Two layers are expected: the cut-out image and the SALE text.
            idleUntil("the layers loaded") { editor.layerItems().size == 2 }
            val subject = editor.layerItems().filterIsInstance<EditorMenuImageItem>().single()
            // (the editor keeps its own copy of the cut-out in the template's cache)
            val shownSubject = BitmapFactory.decodeFile(subject.uri.path)
            // The same size and a red pixel at the same centre show the editor's copy holds the
            // cut-out's pixels.
            assertEquals(cutOut.width to cutOut.height, shownSubject.width to shownSubject.height)
            assertTrue(isRed(shownSubject.getPixel(cutOut.width / 2, cutOut.height / 2)))

            // done: under the day's limit the design is drawn and handed back, and the picker opens the editor with it
            editor.viewModel.saveCounter = SaveCounter(day = 0, editorPreview = 0, enhanceVideo = 0)
            // This invokes the done callback wired in openEditor. The editor finishing is the sign
            // that it drew the design and set its result intent.
            editor.binding.mainMenu.onDoneCallback!!()
            idleUntil("the design exported") { editor.isFinishing }
            val exported = shadowOf(editor).resultIntent.getParcelableExtra<Uri>("uri")!!
            val design = BitmapFactory.decodeFile(exported.path)
            // The export keeps the template's 1080 x 1080 size. Pixel (5, 5) near the corner must
            // equal #1976D2 as opaque ARGB, 0xFF1976D2.
            assertEquals(1080 to 1080, design.width to design.height)
            assertEquals(0xFF1976D2.toInt(), design.getPixel(5, 5))

            // Handing the editor's result back to the picker makes it start the main editor with
            // both the exported design (result_uri) and the originally picked photo (uri).
            shadowOf(picker).receiveResult(editorRequest.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
            idle()
            // nextStartedActivity rather than the for-result queue: the main editor is started
            // without asking for a result.
            val next = shadowOf(picker).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, next.component?.className)
            assertEquals(exported, next.getParcelableExtra<Uri>("result_uri"))
            assertEquals(picked, next.getParcelableExtra<Uri>("uri"))
        }
    }

    @Test
    fun aCutOutPutOnATemplateIsShownAsTheUsersPhotoNotAsASample() {
        // Background and subject share one green, so the photo has no red pixel anywhere.
        val green = photo("green.png", Color(30, 160, 60), Color(30, 160, 60))
        // All four URIs of the RemovedImageData point at the one green file. The test only looks
        // at which menu the resulting layer gets.
        val removed = RemovedImageData(Uri.fromFile(green), Uri.fromFile(green), Uri.fromFile(green), Uri.fromFile(green))
        // the template with the cut-out in its replaceable layer, as the picker hands it to the layer editor
        val subjectOnly = template.copy(concepts = template.concepts.take(1))
        // applyRemovedImage returns concepts with the cut-out in the replaceable slot. The
        // template was already cut down to that slot, so the editor shows a single image layer.
        val editor = openEditor(editorIntent(subjectOnly.copy(concepts = AdjustmentUtil.applyRemovedImage(removed, subjectOnly))), loadDirectly = false)
        idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
        // a tap on the layer: its menu offers the photo's tools, not the sample's "replace" hint
        editor.previewView().onSingTapListener!!(editor.previewView().layerContainerView.findViewById(editor.layerItems().single().layerId), false)
        idleUntil("the image menu shown") { editor.binding.imageSubMenu.visibility == View.VISIBLE }
        assertEquals(View.GONE, editor.binding.imageSubMenu.binding.llSample.visibility)
        assertEquals(View.VISIBLE, editor.binding.imageSubMenu.binding.scroller.visibility)
    }

    @Test
    fun theReplaceBackgroundSheetsCollectionTabListsItsCategoriesAndTheLoadedShapes() {
        StubBackend.start(8765).use {
            // Only the text concept is kept, so the one layer is the text and the background is
            // the template's colour.
            val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
            idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
            // Fragments are resumed first, so the sheet opened below can add its pages and start
            // loading.
            PickerSteps.resumeFragments(editor)
            // Invoked with no view, the handler built with 5 opens the replace-background sheet.
            // The later background test shows that sheet's tabs.
            LayerEditorActionHandler<Unit>(editor, 5).invoke()
            idle()
            // single() fails if the sheet was not added, or was added more than once.
            val sheet = editor.supportFragmentManager.fragments.filterIsInstance<ReplaceBackgroundSheet>().single()
            val page = sheet.childFragmentManager.fragments.filterIsInstance<ImageGraphicCollectionFragment>().single()
            // The item list fills from the stub backend. The extra idle after it lets the
            // recyclers bind their rows.
            idleUntil("the shapes loaded") { page.getItemController().items.isNotEmpty() }
            idle()
            // The first category must be titled Black & white, and every item must be an
            // ImageGraphicShape.
            assertEquals("Black & white", page.getCategoryController().items.first().title)
            assertTrue(page.getItemController().items.all { it is ImageGraphicShape })
            // A childCount above zero shows both recyclers actually laid out rows, not only that
            // the data arrived.
            assertTrue(page.getCategoryRecycler().childCount > 0 && page.getItemRecycler().childCount > 0)
        }
    }

    @Test
    fun withTheDaysSavesUsedUpDoneShowsTheDailyLimitSheetAndExportsNothing() {
        val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
        idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
        // the day's saves of this editor's feature used up
        editor.viewModel.saveCounter = SaveCounter(day = 0, editorPreview = AppConfig.getFetchConfig().maxFreeDownloadCount!!, enhanceVideo = 0)

        editor.binding.mainMenu.onDoneCallback!!()
        idle()
        // The limit sheet must report remove_background as its service, and the editor stays open
        // because nothing was exported.
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<DailyLimitBottomSheet>().single()
        assertEquals("remove_background", sheet.serviceName)
        assertTrue(!editor.isFinishing)
    }

    @Test
    fun autoLightRelightsAPhotoLayerThroughTheBackendAndUndoGivesTheOldPhotoBack() {
        StubBackend.start(8765).use {
            // A grey photo: background 100,100,100 and subject 140,140,140. As opaque ARGB these
            // are 0xFF646464 and 0xFF8C8C8C, the values checked after relighting.
            val dull = photo("dull.png", Color(100, 100, 100), Color(140, 140, 140))
            // The replaceable concept now points at this photo at its own 40 x 30 size, and the
            // text concept is dropped.
            val withPhoto = template.copy(concepts = listOf(template.concepts[0].copy(image = Image(path = Uri.fromFile(dull).toString(), width = 40f, height = 30f))))
            val editor = openEditor(editorIntent(withPhoto), loadDirectly = false)
            idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
            val layer = editor.layerItems().single() as EditorMenuImageItem
            // The handler is given only a bare view carrying the auto-light id, so that id is what
            // selects the relight action.
            val button = View(editor).apply { id = R.id.btn_auto_light }
            // started, as the editor's collectors of its view model's state need
            PickerSteps.resumeFragments(editor)

            // Built with 3, the same number openEditor gives the image menu's callback, this
            // handler gets the button and the layer it should relight.
            LayerMenuActionHandler(editor, 3).invoke(button, layer)
            // The wait looks the layer up again by id until its URI changes. The earlier layer
            // object keeps the old URI and is reused for the undo check.
            idleUntil("the relit photo in place") { (editor.getActionableLayer(layer.layerId) as EditorMenuImageItem).uri != layer.uri }
            val lit = BitmapFactory.decodeFile((editor.getActionableLayer(layer.layerId) as EditorMenuImageItem).uri.path)
            // the backend's relit photo (the same picture with its grey levels changed)
            assertEquals(40 to 30, lit.width to lit.height)
            // Either pixel differing is enough. Before relighting, (1, 1) is background grey 100
            // and (20, 15) is subject grey 140.
            assertTrue(lit.getPixel(1, 1) != 0xFF646464.toInt() || lit.getPixel(20, 15) != 0xFF8C8C8C.toInt())

            // The undo button's view goes to the handler built with 13. One undo must put the
            // layer's original URI back.
            LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
            idle()
            assertEquals(layer.uri, (editor.getActionableLayer(layer.layerId) as EditorMenuImageItem).uri)
        }
    }

    @Test
    fun aTextLayersShadowOutlineColourAndTransformMenusStyleItAndUndoTakesTheStylesOff() {
        val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
        // Waiting for menuLayout too keeps the tap below from landing before the menus can show.
        idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() && editor.binding.menuLayout.visibility == View.VISIBLE }
        val layer = editor.layerItems().single()
        editor.previewView().onSingTapListener!!(editor.previewView().layerContainerView.findViewById(layer.layerId), false)
        idleUntil("the text menu shown") { editor.binding.textSubMenu.visibility == View.VISIBLE }

        // the shadow menu starts from its below-right shadow, which the layer takes at once
        editor.binding.textSubMenu.findViewById<View>(R.id.btn_shadow).performClick()
        idleUntil("the shadow menu shown") { editor.binding.shadowSubMenu.visibility == View.VISIBLE }
        assertEquals(LayerShadow.BelowRight.id, editor.getActionableLayer(layer.layerId)!!.shadow.id)
        // Done closes the shadow menu and returns to the text menu with the shadow kept.
        editor.binding.shadowSubMenu.binding.viewTop.tvDone.performClick()
        idleUntil("the text menu again") { editor.binding.textSubMenu.visibility == View.VISIBLE }

        editor.binding.textSubMenu.findViewById<View>(R.id.btn_outline).performClick()
        idleUntil("the outline menu shown") { editor.binding.outlineSubMenu.visibility == View.VISIBLE }
        // Opening the outline menu gives the Default outline and leaves the shadow as it was.
        assertEquals(LayerOutline.Default.id, editor.getActionableLayer(layer.layerId)!!.outline.id)
        assertEquals(LayerShadow.BelowRight.id, editor.getActionableLayer(layer.layerId)!!.shadow.id)

        editor.binding.outlineSubMenu.binding.viewTop.tvDone.performClick()
        idleUntil("the text menu again") { editor.binding.textSubMenu.visibility == View.VISIBLE }

        // a colour picked in the text menu's colour row colours the text
        val colours = ReflectionHelpers.getField<Lazy<ColorEpoxyController>>(editor.binding.textSubMenu, "colorEpoxyController\$delegate").value
        // Passing the hex straight to onColorSelected does what a tap on that swatch would.
        // #4CAF50 must come out as the opaque colour 0xFF4CAF50.
        colours.callbacks!!.onColorSelected("#4CAF50")
        idle()
        val coloured = editor.getActionableLayer(layer.layerId) as EditorMenuTextItem
        assertEquals(0xFF4CAF50.toInt(), coloured.textItem.textColor)

        // the transform menu turns the layer a quarter
        editor.binding.textSubMenu.findViewById<View>(R.id.option_transform).performClick()
        idleUntil("the transform menu shown") { editor.binding.transformSubMenu.visibility == View.VISIBLE }
        // transform90 must leave the layer's rotation within 0.5 degrees of 90.
        editor.binding.transformSubMenu.binding.transform90.performClick()
        idle()
        assertEquals(90f, editor.transformOf(layer.layerId)!!.rotation, 0.5f)

        // Four styles went on in this order: shadow, outline, colour, turn. The test expects undo
        // to go back one step at a time, so three undos take off the turn, the colour and the
        // outline. A fourth takes off the shadow.
        repeat(3) { LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo); idle() }
        assertTrue(editor.getActionableLayer(layer.layerId)!!.outline.isNone)
        LayerEditorActionHandler<Unit>(editor, 13).invoke(editor.binding.layerUndo)
        idle()
        assertTrue(editor.getActionableLayer(layer.layerId)!!.shadow.isNone)
    }

    @Test
    fun theBackgroundMenuGeneratesANewBackgroundForTheSubjectThroughTheBackend() {
        StubBackend.start(8765).use {
            // A 40 x 40 ARGB image with a 20 x 20 red square from (10, 10). The surround stays
            // transparent in the PNG, as a cut-out's would.
            val cutOut = BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB).also {
                val g = it.createGraphics(); g.color = Color.RED; g.fillRect(10, 10, 20, 20); g.dispose()
            }
            val subject = File(folder.root, "subject.png").also { ImageIO.write(cutOut, "png", it) }
            // generationStyleId beach gives the background menu a style to generate from, while
            // #1976D2 stays as the colour that must be replaced.
            val styled = template.copy(
                background = Background(color = "#1976D2", generationStyleId = "beach"),
                concepts = listOf(template.concepts[0].copy(image = Image(path = Uri.fromFile(subject).toString(), width = 540f, height = 540f))),
            )
            val editor = openEditor(editorIntent(styled), loadDirectly = false)
            idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }

            // The callback gets the current background item. Generation goes through the stub
            // backend and ends with the item holding a file uri.
            editor.binding.backgroundSubMenu.generateBackgroundCallback!!(editor.layerController().backgroundItem)
            idleUntil("the generated background in place") { editor.layerController().backgroundItem.uri != null }
            val generated = BitmapFactory.decodeFile(editor.layerController().backgroundItem.uri!!.path)
            // a square design: a 511 px canvas for the generation, upscaled four times
            assertEquals(2044 to 2044, generated.width to generated.height)
            // a new background (the style's colours) in place of the template's colour
            assertTrue(generated.getPixel(0, 0) != 0xFF1976D2.toInt())
            // The top-left and bottom-left pixels differ, so the new background is not one flat
            // colour.
            assertTrue(generated.getPixel(0, 0) != generated.getPixel(0, 2043))
            // A null color shows the template's colour gave way to the generated image.
            assertEquals(null, editor.layerController().backgroundItem.color)
        }
    }

    @Test
    fun aGalleryPhotoIsInsertedAsANewLayerCutOutAndAProGraphicWaitsForPremium() {
        val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
        idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
        val shop = photo("shop.png")

        // The listener is registered by hand, as the editor would register it, so the insert
        // sheet's results reach EditorResultHandler with 3.
        editor.supportFragmentManager.setFragmentResultListener("InsertNewLayerBottomSheetFragment", editor, EditorResultHandler(3, editor))
        PickerSteps.resumeFragments(editor)

        // the main menu's insert button opens the insert sheet, whose gallery tab hands the photo
        // back: it goes to the cut-out screen first
        LayerEditorActionHandler<Unit>(editor, 7).invoke()
        idle()
        // The insert sheet's tabs must come in this order: gallery, graphic, stock.
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<InsertLayerSheet>().single()
        assertEquals(listOf(InsertLayerSource.GALLERY, InsertLayerSource.GRAPHIC, InsertLayerSource.STOCK), sheet.tabs)
        // A Uri submitted to the sheet acts as the gallery tab's pick. The editor must then
        // request the cut-out screen rather than add the photo.
        sheet.submitResult(Uri.fromFile(shop))
        idle()
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(DetectAndRemoveBackgroundActivity::class.java.name, request.intent.component?.className)
        assertEquals(Uri.fromFile(shop), request.intent.data)
        // FROM_EDITOR must be true on this request; the no-subject test sends false.
        assertTrue(request.intent.getBooleanExtra("FROM_EDITOR", false))

        // its cut-out comes back and stands as a new image layer over the text
        val cutOut = File(folder.root, "object.png").also { shop.copyTo(it) }
        val removed = RemovedImageData(Uri.fromFile(shop), Uri.fromFile(cutOut), Uri.fromFile(cutOut), Uri.fromFile(cutOut))
        // EditorResultHandler with 1 takes the activity result, whose data extra carries the
        // RemovedImageData.
        EditorResultHandler(1, editor).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("data", removed)))
        idleUntil("the new layer") { editor.layerItems().size == 2 }
        val added = editor.layerItems().filterIsInstance<EditorMenuImageItem>().single()
        assertEquals(Uri.fromFile(cutOut).toString(), added.uri.toString())
        // Undo is enabled afterwards, so adding the layer went into the editor's history.
        assertTrue(editor.binding.layerUndo.isEnabled)

        // a pro graphic for a free user waits for the purchase, and nothing is added yet
        val graphic = ImageGraphicShape("shapes", 100, "star", 100, null, true, "graphics/star.png", "Star")
        EditorResultHandler(3, editor).onFragmentResult("InsertNewLayerBottomSheetFragment", bundleOf("data" to graphic))
        idle()
        assertNotNull(editor.onPurchaseSuccess)
        assertEquals(2, editor.layerItems().size)
    }

    @Test
    fun theReplaceBackgroundSheetPutsAPickedPhotoInTheBackgroundAndAProShapeWaitsForPremium() {
        val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
        idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
        // Background picks arrive under BACKGROUND_REQUEST_KEY and go to EditorResultHandler with
        // 4.
        editor.supportFragmentManager.setFragmentResultListener("BACKGROUND_REQUEST_KEY", editor, EditorResultHandler(4, editor))
        PickerSteps.resumeFragments(editor)

        // the main menu's replace-background button opens the sheet on its gallery tab
        LayerEditorActionHandler<Unit>(editor, 5).invoke()
        idle()
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<ReplaceBackgroundSheet>().single()
        assertEquals(listOf(InsertLayerSource.COLLECTION, InsertLayerSource.GALLERY, InsertLayerSource.STOCK), sheet.tabs)
        // The sheet opens on GALLERY, although COLLECTION is listed first.
        assertEquals(InsertLayerSource.GALLERY, sheet.selectedTab)

        // a photo picked there becomes the background in place of the template's colour
        sheet.submitResult(Uri.fromFile(photo("beach.png")))
        idleUntil("the photo in the background") { editor.layerController().backgroundItem.uri != null }
        val background = editor.layerController().backgroundItem
        assertEquals(null, background.color)
        val shown = BitmapFactory.decodeFile(background.uri!!.path)
        // (20, 15) lies inside the photo's red square and must be exactly Color.RED, so the
        // background keeps the photo's own pixels there.
        assertEquals(android.graphics.Color.RED, shown.getPixel(20, 15))

        // a pro shape of the collection tab waits for a purchase
        sheet.submitResult(ImageGraphicShape("shapes", 100, "circle", 100, null, true, "shapes/circle.png", "Circle"))
        idle()
        assertNotNull(editor.onPurchaseSuccess)
        // The background item still equals the one before, so nothing was applied while the
        // purchase is pending.
        assertEquals(background, editor.layerController().backgroundItem)
    }

    @Test
    fun theStockTabListsCollectionsAndTheirPhotosSearchesAndAPickedPhotoBecomesALayerOrTheBackground() {
        StubBackend.start(8765).use {
            val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
            idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
            // the stock tab's view model, as the insert sheet's stock page gets it
            val stock: StockCategoryController = GlobalContext.get().get()
            @Suppress("UNCHECKED_CAST")
            fun collections() = stock.loadingState.value as List<StockCollectionItem>
            @Suppress("UNCHECKED_CAST")
            fun photos() = stock.resultsState.value as List<StockPhotoItem>
            idleUntil("the collections listed") { collections().isNotEmpty() }
            assertEquals(listOf("Beaches", "Cities"), collections().map { it.title })

            // Loading the first collection's photos fills resultsState with beach and dunes. The
            // search then replaces them with tower alone.
            stock.loadMorePhotos(collections()[0].id)
            idleUntil("the collection's photos") { photos().isNotEmpty() }
            assertEquals(listOf("beach", "dunes"), photos().map { it.id })
            stock.search("tower")
            idleUntil("the photos found") { photos().map { it.id } == listOf("tower") }

            // the picked photo comes back from the sheet and stands as a new layer
            EditorResultHandler(3, editor).onFragmentResult("InsertNewLayerBottomSheetFragment", bundleOf("data" to photos()[0]))
            idleUntil("the stock layer") { editor.layerItems().size == 2 }
            val added = editor.layerItems().filterIsInstance<EditorMenuImageItem>().single()
            assertEquals(photos()[0].url, added.uri.toString())

            // picked in the background sheet's stock tab, it becomes the background
            EditorResultHandler(4, editor).onFragmentResult("BACKGROUND_REQUEST_KEY", bundleOf("data" to photos()[0]))
            idleUntil("the stock background") { editor.layerController().backgroundItem.uri != null }
            assertEquals(photos()[0].url, editor.layerController().backgroundItem.uri.toString())
        }
    }

    @Test
    fun aPhotoWithNothingToCutOutGetsTheNoSubjectPopupAndNoResult() {
        StubBackend.start(8765).use {
            // White on white: the photo has no subject for the stub backend to cut out.
            val wall = photo("wall.png", Color.WHITE, Color.WHITE)
            val request = Intent(ApplicationProvider.getApplicationContext(), DetectAndRemoveBackgroundActivity::class.java)
                .putExtra("FROM_EDITOR", false).setData(Uri.fromFile(wall))
            val screen = cutOutScreen(request)
            idleUntil("the popup") { screen.viewModel.popup.value is NoBackgroundDetectedStrings }
            // After the popup, 500 ms more pass. The screen must still be open and its result
            // still null.
            idle(500)
            assertTrue(!screen.isFinishing)
            assertEquals(null, screen.viewModel._result.value)
        }
    }

    @Test
    fun theGraphicsAndBackgroundShapeListsLoadAndAPickedOneGoesOnTheDesign() {
        StubBackend.start(8765).use {
            val editor = openEditor(editorIntent(template.copy(concepts = template.concepts.drop(1))), loadDirectly = true)
            idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }

            // the insert sheet's graphic tab, which GraphicFragment loads
            val graphics: GraphicCategoryController = GlobalContext.get().get()
            // The graphic list loads only when ApplyGraphicsResultLambda runs, so it is launched
            // in the controller's viewModelScope.
            graphics.viewModelScope.launch { ApplyGraphicsResultLambda(graphics).invoke() }
            @Suppress("UNCHECKED_CAST")
            fun shapes() = graphics.stateFlow.value as List<ImageGraphicShape>
            idleUntil("the graphics listed") { shapes().isNotEmpty() }
            assertEquals(listOf("circle", "triangle"), shapes().map { it.id })
            EditorResultHandler(3, editor).onFragmentResult("InsertNewLayerBottomSheetFragment", bundleOf("data" to shapes()[0]))
            idleUntil("the graphic layer") { editor.layerItems().size == 2 }
            val graphic = editor.layerItems().filterIsInstance<EditorMenuImageItem>().single()
            // isGraphic and a path ending in magiccut/graphics/circle.png show the new layer
            // points at the circle's file as a graphic.
            assertTrue(graphic.isGraphic)
            assertTrue(graphic.uri.toString(), graphic.uri.toString().endsWith("magiccut/graphics/circle.png"))

            // the background sheet's collection tab, which loads as its view model is made
            val collection: CollectionCategoryView = GlobalContext.get().get()
            @Suppress("UNCHECKED_CAST")
            fun backgrounds() = collection.uiState.value as List<ImageGraphicShape>
            idleUntil("the background shapes listed") { backgrounds().isNotEmpty() }
            // containsAll is used because the list may hold more shapes than these two.
            assertTrue(backgrounds().map { it.id }.containsAll(listOf("sunset", "mint")))
            // The sunset shape sent under the background key must become the background image.
            EditorResultHandler(4, editor).onFragmentResult("BACKGROUND_REQUEST_KEY", bundleOf("data" to backgrounds().first { it.id == "sunset" }))
            idleUntil("the shape in the background") { editor.layerController().backgroundItem.uri != null }
            assertTrue(editor.layerController().backgroundItem.uri.toString().endsWith("magiccut/backgrounds/sunset.png"))
        }
    }

    @Test
    fun aProTemplateStaysLockedBehindItsUnlockButtonForAFreeUser() {
        // requiredPro marks the template as pro. Nothing in this test buys premium.
        val editor = openEditor(editorIntent(template.copy(requiredPro = true, concepts = template.concepts.drop(1))), loadDirectly = true)
        idleUntil("the layers loaded") { editor.layerItems().isNotEmpty() }
        // the editor's collector of its view model's pro state (LayerEditorFlowCollector)
        editor.lifecycleScope.launch { ProPresetVisibilityCollector(editor).start() }
        idleUntil("the unlock button shown") { editor.binding.optionToggle.visibility == View.VISIBLE }
    }
}

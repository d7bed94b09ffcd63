package ixvelio.app.remove.screen.minebex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.lifecycleScope
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.collage.AdjustMenuCollectLambda
import app.collage.BackgroundMenuCollectLambda
import app.collage.BorderMenuCollectLambda
import app.collage.CanvasCollectLambda
import app.collage.CollageColorLambda
import app.collage.ImageBackground
import app.collage.ErrorState2
import app.collage.FilterMenuCollectLambda
import app.collage.LayoutMenuCollectLambda
import app.collage.MineBexClickListener
import app.collage.MineBexEventHandler
import app.collage.MineBexListener
import app.collage.ProBannerCollectLambda
import app.collage.StateCollectLambda
import app.collage.TemplatesSuccess
import app.dialog.ServiceTierDialog
import app.editor.ui.LazyViewStub
import app.editor.ui.SheetPosition
import app.media.MediaKind
import app.media.SnapAsset
import app.picker.ui.AssetPickerScreen
import app.ui.callbacks.ActionCallback2
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.screen.picker.DeviceMediaStore
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.PickerSteps.dispatchTouch
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.resumeFragments
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import mt.MineBexBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import testsupport.StartedApp
import testsupport.StubBackend
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import java.util.Collections

/**
 * Making a collage: home's collage tile opens the asset picker for 2 to 9 photos, whose picked
 * photos go to MineBexActivity as the picker hands them on (its multi-select screens are left out).
 * The collage screen's onCreate runs the integrity check, which refuses under Robolectric, so its
 * content, listeners and collectors are joined as onCreate joins them, with the stub backend on:
 * the templates for that many photos, the layouts, filters and backgrounds, and the save.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageJobTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    /** Photos of one colour each in the device's gallery. */
    private fun putPhotos(vararg colors: Int): List<Uri> {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        grantMediaAccess()
        return colors.mapIndexed { i, color ->
            val uri = store.putPhoto(dir, "Camera", "photo$i.png", 40, 40, added = 10L + i)
            val image = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 40) for (y in 0 until 40) image.setRGB(x, y, color)
            ImageIO.write(image, "png", File(dir, "photo$i.png"))
            uri
        }
    }

    /** The collage screen with the picked photos, as the asset picker's pick opens it. */
    private fun openCollage(uris: List<Uri>): MineBexActivity {
        val intent = Intent(app, MineBexActivity::class.java).putParcelableArrayListExtra("uris", ArrayList(uris))
        val controller = Robolectric.buildActivity(MineBexActivity::class.java, intent)
        val activity = controller.get()
        attachFragmentHost(activity)
        // onCreate behind its check
        val binding = MineBexBinding.inflate(activity.layoutInflater)
        activity.binding = binding
        activity.setContentView(binding.root)
        binding.topAppBar.onClicksListener = MineBexEventHandler(activity)
        binding.canvasLayout.setOnClickListener(MineBexClickListener(activity, 0))
        binding.canvasView.setCallbacks(MineBexListener(activity))
        binding.proPresetBanner.setUnlockButtonClickListener(MineBexClickListener(activity, 2))
        binding.mainMenu.layoutMenu.callbacks = MineBexListener(activity)
        binding.mainMenu.borderMenu.callbacks = MineBexEventHandler(activity)
        binding.mainMenu.backgroundMenu.setCallbacks(MineBexListener(activity))
        binding.mainMenu.filterMenu.callbacks = MineBexListener(activity)
        binding.subMainMenu.setCallbacks(MineBexEventHandler(activity))
        activity.collageLayout = LazyViewStub(
            binding.editFrameGuide, CollageColorLambda(activity, 0), SheetPosition.TOP, false,
            ActionCallback2(7), activity.lifecycleScope, false,
        )
        resumeFragments(activity)
        controller.visible()
        AppUtils.launchOnLifecycle(activity) { StateCollectLambda(activity)() }
        AppUtils.launchOnLifecycle(activity) { LayoutMenuCollectLambda(activity)() }
        AppUtils.launchOnLifecycle(activity) { BorderMenuCollectLambda(activity)() }
        AppUtils.launchOnLifecycle(activity) { BackgroundMenuCollectLambda(activity)() }
        AppUtils.launchOnLifecycle(activity) { FilterMenuCollectLambda(activity)() }
        AppUtils.launchOnLifecycle(activity) { ProBannerCollectLambda(activity)() }
        AppUtils.launchOnLifecycle(activity) { CanvasCollectLambda(activity)() }
        return activity
    }

    /** A touch of one or more fingers on [view], at points in its own coordinates. */
    private fun touch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        dispatchTouch(view, action, *points)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Two fingers on [view], above and below ([x], [y]) and [from] px apart, come to [to] px apart in ten moves. */
    private fun pinch(view: View, x: Float, y: Float, from: Float, to: Float) {
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val pointerUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(view, MotionEvent.ACTION_DOWN, x to y - from / 2)
        touch(view, pointerDown, x to y - from / 2, x to y + from / 2)
        for (step in 1..10) (from + (to - from) * step / 10).let { touch(view, MotionEvent.ACTION_MOVE, x to y - it / 2, x to y + it / 2) }
        touch(view, pointerUp, x to y - to / 2, x to y + to / 2)
        touch(view, MotionEvent.ACTION_UP, x to y - to / 2)
    }

    /** A finger's tap on the canvas, at the centre of [frame]. */
    private fun tap(canvas: View, frame: View) {
        val at = frame.x + frame.width / 2f to frame.y + frame.height / 2f
        touch(canvas, MotionEvent.ACTION_DOWN, at)
        touch(canvas, MotionEvent.ACTION_UP, at)
    }

    private fun shown(activity: MineBexActivity, id: Int): RecyclerView = activity.findViewById(id)

    /**
     * The square collage at rest: the layouts listed (the bottom menu grows with them, the canvas is
     * refitted to the room left, which lays its frames out anew and clears a selection), no layout
     * pending, the canvas at its fitted size, and the two photos shown in their cells, laid out at their sizes.
     */
    private fun openAtRest(uris: List<Uri>): MineBexActivity = openCollage(uris).also { idleUntilAtRest(it) }

    private fun idleUntilAtRest(activity: MineBexActivity) {
        val canvas = activity.binding.canvasView
        val room = activity.binding.canvasLayout
        idleUntil("the collage at rest") {
            shown(activity, R.id.rv_layout).run { adapter?.itemCount == 3 && childCount > 0 } && !activity.window.decorView.isLayoutRequested &&
                canvas.width == minOf(room.width, room.height) && canvas.height == canvas.width &&
                canvas.getCollageViews().size == 2 && canvas.getCollageViews().all {
                    it.baseBitmap != null && it.width > 0 && it.width == it.layoutParams.width && it.height == it.layoutParams.height
                }
        }
    }

    private fun close(expected: Int, actual: Int) = listOf(Color::red, Color::green, Color::blue)
        .all { abs(it(expected) - it(actual)) < 24 }

    /**
     * The failures of the filter jobs that [frames] run in their view scopes (a view tag): GPUImage needs
     * OpenGL ES, which this device lacks, so each frame's filter job ends in a refusal, kept here.
     */
    private fun filterRefusals(frames: List<View>): List<Throwable> {
        val refused = Collections.synchronizedList(mutableListOf<Throwable>())
        frames.forEach { it.setTag(R.id.melvovan_view_scope, MainScope() + CoroutineExceptionHandler { _, e -> refused += e }) }
        return refused
    }

    /** Save: a free user is offered the tiers; the free one saves the collage to the gallery, as read back. */
    private fun saveAsAFreeUser(activity: MineBexActivity): android.graphics.Bitmap {
        // the gallery the save writes to (the photos are loaded: the test's media store steps aside)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), written)
        activity.binding.topAppBar.findViewById<View>(R.id.tvSave).performClick()
        idleUntil("tiers offered") { activity.supportFragmentManager.fragments.any { it is ServiceTierDialog } }
        val tiers = activity.supportFragmentManager.fragments.filterIsInstance<ServiceTierDialog>().single()
        tiers.binding.value.btnSecondOption.performClick()
        idleUntil("saved") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.popup_saved_image_title) }
        return BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
    }

    @Test
    fun pickedPhotosMakeACollageWithALayoutFilterAndBackgroundSavedToTheGallery() = StubBackend.start(8765).use {
        val red = Color.rgb(220, 30, 30)
        val blue = Color.rgb(30, 60, 220)
        val photos = putPhotos(red, blue)
        // home's collage tile (HomeActionHandler): the asset picker for 2 to 9 photos
        val config = AssetPickerConfig("photo_collage", MediaKind.PHOTO, SelectionType.Multiple(2, 9), true, false)
        val pickerIntent = Intent().putExtra("config", config).putExtra("template", null as Parcelable?)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, pickerIntent).get()
        attachFragmentHost(picker)
        picker.viewModel.refresh()
        compose.setContent { AssetPickerScreen(picker) }
        idleUntil("the photos shown") { compose.onAllNodesWithContentDescription("photo1.png").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("photo0.png").performClick()
        compose.onNodeWithContentDescription("photo1.png").performClick()
        val picked = picker.viewModel.selectionState.value.map { (it as SnapAsset).uri }
        assertEquals(photos, picked)

        val activity = openCollage(picked)
        val viewModel = activity.viewModel
        val canvas = activity.binding.canvasView

        // the templates for two photos; the first is laid out with the photos in its cells
        idleUntil("templates loaded") { viewModel.templatesState.value is TemplatesSuccess }
        val templates = (viewModel.templatesState.value as TemplatesSuccess).templates
        assertEquals(listOf("two_columns", "two_rows", "two_big_small"), templates.map { it.id })
        idleUntil("layouts listed") { shown(activity, R.id.rv_layout).adapter?.itemCount == 3 }
        idleUntil("photos shown in their cells") {
            canvas.getCollageViews().size == 2 && canvas.getCollageViews().all { it.baseBitmap != null && it.width > 0 }
        }
        assertEquals(photos, canvas.getCollageViews().map { it.data!!.uri })

        // the filters (their categories split by a divider) and the background images (gradients only)
        idleUntil("filters listed") { activity.binding.mainMenu.filterMenu.filterItems.isNotEmpty() }
        val filters = activity.binding.mainMenu.filterMenu.filterItems
        assertEquals(listOf("mono", "sepia", "", "warm", "cool"), filters.map { if (LUTItemFactory.isDividerItem(it)) "" else it.id })
        idleUntil("background images listed") { shown(activity, R.id.rv_bg_image).adapter?.itemCount == 2 }

        // another layout: two rows
        val rows = shown(activity, R.id.rv_layout)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil("laid out in rows") {
            val frames = canvas.getCollageViews()
            frames.size == 2 && frames[1].y > frames[0].y && frames.all { it.baseBitmap != null }
        }
        // a filter on all photos, and a background image (the sunrise gradient)
        val sepia = filters[1]
        filterRefusals(canvas.getCollageViews())
        activity.binding.mainMenu.filterMenu.callbacks!!(sepia, 1)
        assertEquals(sepia, viewModel.editorState.value.filterState?.filterItem)
        activity.findViewById<TabLayout>(R.id.editor_tabs).getTabAt(1)!!.select()
        assertTrue(activity.binding.mainMenu.backgroundMenu.isVisible && !activity.binding.mainMenu.layoutMenu.isVisible)
        shadowOf(Looper.getMainLooper()).idle()
        shown(activity, R.id.rv_bg_image).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("gradient_sunrise", (viewModel.editorState.value.background as ImageBackground).image.id)
        idleUntil("the background shown") { canvas.backgroundView.drawable != null }
        assertTrue(viewModel.actionState.value.canUndo)

        val saved = saveAsAFreeUser(activity)
        val insert = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("Pictures/IxveLio", insert.getAsString("relative_path"))
        assertEquals(saved.width, saved.height)
        val scale = saved.width.toFloat() / canvas.width
        fun at(x: Float, y: Float) = saved.getPixel((x * scale).toInt(), (y * scale).toInt())
        val (top, bottom) = canvas.getCollageViews().map { it.contentRectF }
        assertTrue(close(red, at(top.centerX(), top.centerY())))
        assertTrue(close(blue, at(bottom.centerX(), bottom.centerY())))
        // between the rows, halfway down the gradient from (255, 140, 60) to (255, 220, 120)
        assertTrue(close(Color.rgb(255, 180, 90), at(top.centerX(), (top.bottom + bottom.top) / 2)))
    }

    @Test
    fun aFailedTemplateLoadShowsItsErrorAndTheRetryLoadsTheTemplates() {
        StartedApp.withoutPlayStore()
        val activity = openCollage(putPhotos(Color.RED, Color.BLUE))
        val error = activity.findViewById<View>(R.id.templates_error)

        idleUntil("the load failed") { activity.viewModel.templatesState.value is ErrorState2 }
        idleUntil("its error shown") { error.visibility == View.VISIBLE }
        assertTrue(activity.binding.canvasView.getCollageViews().isEmpty())

        StubBackend.start(8765).use {
            activity.findViewById<View>(R.id.templates_error_retry).performClick()
            idleUntil("templates loaded") { activity.viewModel.templatesState.value is TemplatesSuccess }
            idleUntil("the error gone") { error.visibility == View.GONE }
            idleUntil("the photos laid out") { activity.binding.canvasView.getCollageViews().size == 2 }
        }
    }

    @Test
    fun aProLayoutAndAPremiumFilterStayBehindPremiumForAFreeUser() = StubBackend.start(8765).use {
        val activity = openCollage(putPhotos(Color.RED, Color.BLUE))
        val viewModel = activity.viewModel
        idleUntil("layouts listed") { shown(activity, R.id.rv_layout).adapter?.itemCount == 3 }
        idleUntil("filters listed") { activity.binding.mainMenu.filterMenu.filterItems.isNotEmpty() }

        // a premium filter opens the premium plans and is not applied
        val cool = activity.binding.mainMenu.filterMenu.filterItems.single { it.id == "cool" }
        activity.binding.mainMenu.filterMenu.callbacks!!(cool, 4)
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(viewModel.editorState.value.filterState)

        // a Pro layout shows the Pro banner, and its save asks for Pro instead of saving
        assertFalse(activity.binding.proPresetBanner.visibility == View.VISIBLE)
        shown(activity, R.id.rv_layout).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("two_big_small", viewModel.editorState.value.selectedTemplate?.id)
        idleUntil("the Pro banner shown") { activity.binding.proPresetBanner.visibility == View.VISIBLE }
        activity.binding.topAppBar.findViewById<View>(R.id.tvSave).performClick()
        idleUntil("Pro asked for") { activity.supportFragmentManager.findFragmentByTag("pro_preset_dialog")?.view != null }
        assertFalse(activity.supportFragmentManager.fragments.any { it is ServiceTierDialog })

        // "Use a free one" goes back to a free layout and closes the dialog
        activity.supportFragmentManager.findFragmentByTag("pro_preset_dialog")!!.requireView().findViewById<View>(R.id.btnSecond).performClick()
        idleUntil("a free layout picked") { viewModel.editorState.value.selectedTemplate?.requiredPro == false }
        idleUntil("the dialog closed") { activity.supportFragmentManager.findFragmentByTag("pro_preset_dialog") == null }
    }

    /**
     * A filter's look-up table is read from the asset host through the app's client (StubHosts); the
     * lookup filter then runs through GPUImage, which needs OpenGL ES (none here): it refuses, the
     * frame's job ends there and the photos keep their own images.
     */
    @Test
    fun aFilterReadsItsTableThroughTheAppsClientAndGpuImageRefusesWithoutOpenGl() = StubBackend.start(8765).use {
        val activity = openCollage(putPhotos(Color.RED, Color.BLUE))
        val canvas = activity.binding.canvasView
        idleUntil("photos shown in their cells") { canvas.getCollageViews().size == 2 && canvas.getCollageViews().all { it.baseBitmap != null } }
        idleUntil("filters listed") { activity.binding.mainMenu.filterMenu.filterItems.isNotEmpty() }
        val refused = filterRefusals(canvas.getCollageViews())

        val sepia = activity.binding.mainMenu.filterMenu.filterItems.single { it.id == "sepia" }
        activity.binding.mainMenu.filterMenu.callbacks!!(sepia, 1)
        idleUntil("the table read and handed to GPUImage") { refused.size == 2 }

        assertTrue(refused.all { it is IllegalStateException && it.message!!.contains("OpenGL ES 2.0") })
        assertTrue(canvas.getCollageViews().all { it.filteredBitmap == null })
    }

    /**
     * An adjustment with no filter picked goes through GPUImage as a filter does: the Adjust tab's slider
     * let go at its end hands the adjustments to each frame's GPUImage, which refuses without OpenGL ES.
     */
    @Test
    fun anAdjustmentWithoutAFilterRunsThroughGpuImage() = StubBackend.start(8765).use {
        val activity = openAtRest(putPhotos(Color.RED, Color.BLUE))
        val menu = activity.binding.mainMenu.adjustMenu
        menu.adjustListener = MineBexEventHandler(activity)
        AppUtils.launchOnLifecycle(activity) { AdjustMenuCollectLambda(activity)() }
        activity.findViewById<TabLayout>(R.id.editor_tabs).getTabAt(3)!!.view.performClick()
        idleUntil("the adjustments listed") { menu.adjust.isNotEmpty() }
        idleUntilAtRest(activity)
        val refused = filterRefusals(activity.binding.canvasView.getCollageViews())

        val slider = menu.findViewById<Slider>(R.id.slider)
        val y = slider.height / 2f
        val from = slider.trackSidePadding + slider.trackWidth * (slider.value - slider.valueFrom) / (slider.valueTo - slider.valueFrom)
        touch(slider, MotionEvent.ACTION_DOWN, from to y)
        for (step in 1..4) touch(slider, MotionEvent.ACTION_MOVE, from + (slider.width - from) * step / 4 to y)
        touch(slider, MotionEvent.ACTION_UP, slider.width.toFloat() to y)
        assertEquals(100f, activity.viewModel.editorState.value.adjustState!!.adjustValues["brightness"])
        idleUntil("the adjustments handed to GPUImage") { refused.size == 2 }
        assertTrue(refused.all { it is IllegalStateException && it.message!!.contains("OpenGL ES 2.0") })
    }

    /** The saved collage has each photo where the screen shows it: its cell's edges, one screen pixel in, are the photo's. */
    @Test
    fun theSavedCollageHasEachPhotoWhereTheScreenShowsIt() = StubBackend.start(8765).use {
        val red = Color.rgb(220, 30, 30)
        val blue = Color.rgb(30, 60, 220)
        val activity = openCollage(putPhotos(red, blue))
        val canvas = activity.binding.canvasView
        idleUntil("photos shown in their cells") {
            canvas.getCollageViews().size == 2 && canvas.getCollageViews().all { it.baseBitmap != null && it.width > 0 }
        }

        val saved = saveAsAFreeUser(activity)
        val scale = saved.width.toFloat() / canvas.width
        for ((cell, color) in canvas.getCollageViews().map { it.contentRectF }.zip(listOf(red, blue))) {
            val edges = listOf(cell.centerX() to cell.top + 1, cell.centerX() to cell.bottom - 1,
                cell.left + 1 to cell.centerY(), cell.right - 1 to cell.centerY())
            for ((x, y) in edges) {
                val pixel = saved.getPixel((x * scale).toInt(), (y * scale).toInt())
                assertTrue("($x, $y) of $cell: ${Integer.toHexString(pixel)}", close(color, pixel))
            }
        }
    }

    /** After a ratio change the layout list shows each layout's thumbnail for that ratio's direction. */
    @Test
    fun aPickedRatioListsTheLayoutsWithTheirThumbnailsForIt() = StubBackend.start(8765).use {
        val activity = openCollage(putPhotos(Color.RED, Color.BLUE))
        idleUntil("layouts listed") { shown(activity, R.id.rv_layout).adapter?.itemCount == 3 }

        // the story ratio, 9:16: the layouts' vertical thumbnails, taller than wide
        val story = shown(activity, R.id.rv_ratio).findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        story.getChildAt(0).performClick()
        val layouts = shown(activity, R.id.rv_layout)
        fun thumbnails() = (0 until 3).map {
            layouts.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.img_layout)?.drawable
        }
        idleUntil("vertical thumbnails shown") { thumbnails().all { it != null && it.intrinsicHeight > it.intrinsicWidth } }
    }

    @Test
    fun aPickedRatioReshapesTheCanvasAndItsLayoutFillsIt() = StubBackend.start(8765).use {
        val activity = openCollage(putPhotos(Color.RED, Color.BLUE))
        val canvas = activity.binding.canvasView
        idleUntil("a square collage") {
            canvas.getCollageViews().size == 2 && canvas.width > 0 && canvas.width == canvas.height
        }

        // the story ratio, 9:16: the canvas takes it and the two columns span its height
        val story = shown(activity, R.id.rv_ratio).findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        story.getChildAt(0).performClick()
        idleUntil("a 9:16 collage") { abs(canvas.height * 9f / 16 - canvas.width) <= 1 }
        idleUntil("columns as tall as the canvas") { canvas.getCollageViews().all { it.height == canvas.height && it.y == 0f } }
        assertTrue(abs(canvas.width - canvas.getCollageViews().sumOf { it.width }) <= 1)
    }

    /**
     * A tap selects a photo: its frame shows its border and takes the finger. A pinch scales the photo by the fingers' spread
     * in place (a second one on from the first), a drag moves it as far as the finger, and the saved collage has it where it was placed.
     */
    @Test
    fun aTappedPhotoIsSelectedAndAPinchAndADragPlaceItAsTheSaveShows() = StubBackend.start(8765).use {
        val red = Color.rgb(220, 30, 30)
        val activity = openAtRest(putPhotos(red, Color.rgb(30, 60, 220)))
        val canvas = activity.binding.canvasView
        val frame = canvas.getCollageViews()[0]
        val photo = frame.getChildAt(0)

        tap(canvas, frame)
        assertEquals(frame.data, activity.viewModel.editorState.value.selectedCollageItem)
        idleUntil("the frame's border shown") { canvas.adjustableBorderView.visibility == View.VISIBLE }

        // two fingers around the photo's centre, 80 px apart, come to 200 px in ten moves: the photo scales by the
        // spread, 2.5, in place; a second pinch, 200 to 40 px, scales it on from there to 0.5
        val x = frame.width / 2f
        val y = frame.height / 2f
        pinch(canvas, frame.x + x, frame.y + y, 80f, 200f)
        assertEquals(2.5f, photo.scaleX, 0.01f)
        pinch(canvas, frame.x + x, frame.y + y, 200f, 40f)
        assertEquals(0.5f, photo.scaleX, 0.01f)
        assertEquals(listOf(0f, 0f, 0f), listOf(photo.translationX, photo.translationY, photo.rotation))

        // a drag of 40 px down moves the photo 40 px down
        touch(canvas, MotionEvent.ACTION_DOWN, frame.x + x to frame.y + y)
        for (step in 1..4) touch(canvas, MotionEvent.ACTION_MOVE, frame.x + x to frame.y + y + step * 10f)
        touch(canvas, MotionEvent.ACTION_UP, frame.x + x to frame.y + y + 40f)
        assertEquals(0f to 40f, photo.translationX to photo.translationY)

        // the save: the photo's top edge where the screen shows it, the background above it
        val saved = saveAsAFreeUser(activity)
        val scale = saved.width.toFloat() / canvas.width
        val top = frame.y + photo.top + photo.translationY + photo.height * (1 - photo.scaleY) / 2
        val centreX = frame.x + photo.left + photo.width / 2f
        assertTrue(top - 4 > frame.contentRectF.top)
        assertTrue(close(red, saved.getPixel((centreX * scale).toInt(), ((top + 4) * scale).toInt())))
        assertTrue(close(Color.WHITE, saved.getPixel((centreX * scale).toInt(), ((top - 4) * scale).toInt())))
    }

    /** A photo dragged in its frame stays there when another frame is tapped and then around the frames, as the save shows. */
    @Test
    fun aPlacedPhotoStaysThroughATapOnAnotherFrameAndAroundTheFrames() = StubBackend.start(8765).use {
        val red = Color.rgb(220, 30, 30)
        val activity = openAtRest(putPhotos(red, Color.rgb(30, 60, 220)))
        val canvas = activity.binding.canvasView
        val (frame, other) = canvas.getCollageViews()
        val photo = frame.getChildAt(0)

        // frame 0 selected, its photo dragged by (+60, -40)
        tap(canvas, frame)
        idleUntil("the frame's border shown") { canvas.adjustableBorderView.visibility == View.VISIBLE }
        val x = frame.x + frame.width / 2f
        val y = frame.y + frame.height / 2f
        touch(canvas, MotionEvent.ACTION_DOWN, x to y)
        for (step in 1..4) touch(canvas, MotionEvent.ACTION_MOVE, x + step * 15f to y - step * 10f)
        touch(canvas, MotionEvent.ACTION_UP, x + 60f to y - 40f)
        assertEquals(60f to -40f, photo.translationX to photo.translationY)

        // a tap on frame 1 selects it, a tap around the frames clears the selection: frame 0's photo stays
        tap(canvas, other)
        assertEquals(other.data, activity.viewModel.editorState.value.selectedCollageItem)
        activity.binding.canvasLayout.performClick()
        idleUntil("the main menu back") { activity.binding.mainMenu.isShown }
        assertEquals(listOf(60f, -40f, 1f), listOf(photo.translationX, photo.translationY, photo.scaleX))

        // the save: the photo's bottom edge 40 px up, the background below it
        val saved = saveAsAFreeUser(activity)
        val scale = saved.width.toFloat() / canvas.width
        val bottom = frame.y + photo.bottom + photo.translationY
        val centreX = frame.x + frame.width / 2f
        assertTrue(bottom + 4 < frame.contentRectF.bottom)
        assertTrue(close(red, saved.getPixel((centreX * scale).toInt(), ((bottom - 4) * scale).toInt())))
        assertTrue(close(Color.WHITE, saved.getPixel((centreX * scale).toInt(), ((bottom + 4) * scale).toInt())))
    }

    /**
     * While a photo is selected the frame's sub menu stands in place of the main menu; its Replace opens
     * the image picker, whose picked photo takes that frame, as the save shows. A tap around the frames
     * clears the selection and the main menu is back.
     */
    @Test
    fun aSelectedPhotoIsReplacedThroughTheSubMenuAndATapAroundTheFramesBringsTheMainMenuBack() = StubBackend.start(8765).use {
        val red = Color.rgb(220, 30, 30)
        val green = Color.rgb(30, 200, 60)
        val photos = putPhotos(red, Color.rgb(30, 60, 220), green)
        val activity = openAtRest(photos.take(2))
        val canvas = activity.binding.canvasView
        val frame = canvas.getCollageViews()[1]

        tap(canvas, frame)
        idleUntil("the sub menu shown") { activity.binding.subMainMenu.isShown }
        assertFalse(activity.binding.mainMenu.isShown)

        // Replace: the image picker, asked for a result, hands back the photo picked in it
        activity.binding.subMainMenu.findViewById<View>(R.id.btn_replace).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).get()
        attachFragmentHost(picker)
        picker.onImagePicked(photos[2], false)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idleUntil("the picked photo shown in the frame") { frame.baseBitmap?.first == photos[2] }

        val saved = saveAsAFreeUser(activity)
        val scale = saved.width.toFloat() / canvas.width
        val (first, second) = canvas.getCollageViews().map { it.contentRectF }
        assertTrue(close(red, saved.getPixel((first.centerX() * scale).toInt(), (first.centerY() * scale).toInt())))
        assertTrue(close(green, saved.getPixel((second.centerX() * scale).toInt(), (second.centerY() * scale).toInt())))

        // a tap on the canvas's frame around the collage
        activity.binding.canvasLayout.performClick()
        idleUntil("the main menu back") { activity.binding.mainMenu.isShown }
        assertFalse(activity.binding.subMainMenu.isShown)
        assertNull(activity.viewModel.editorState.value.selectedCollageItem)
        assertFalse(canvas.adjustableBorderView.isShown)
    }

    /**
     * The Border tab shows its sliders with their titles; each slider dragged to its end gives the frames a gap
     * of 50 px, as the screen and the save show, and corners of 50 px, as the save shows (the screen's outline clip is the renderer's).
     */
    @Test
    fun theBorderTabsSlidersWidenTheGapAndRoundTheCornersAsTheSaveShows() = StubBackend.start(8765).use {
        val red = Color.rgb(220, 30, 30)
        val activity = openAtRest(putPhotos(red, Color.rgb(30, 60, 220)))
        val canvas = activity.binding.canvasView
        val menu = activity.binding.mainMenu.borderMenu
        activity.findViewById<TabLayout>(R.id.editor_tabs).getTabAt(2)!!.view.performClick()
        idleUntilAtRest(activity)
        assertEquals(listOf("Size", "Corner"), listOf(R.id.size_slider_title, R.id.corner_slider_title).map { menu.findViewById<TextView>(it).text.toString() })

        // 20 px left of the line between the frames (the left photo's edge at a gap of 14 px) and 5 px into the left photo's corner at a gap of 50 px
        val frame = canvas.getCollageViews()[0]
        val edge = frame.x + frame.width - 20 to frame.y + frame.height / 2
        val corner = frame.x + 30 to frame.y + 30
        fun shown(at: Pair<Float, Float>) = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            .also { canvas.draw(Canvas(it)) }.getPixel(at.first.toInt(), at.second.toInt())
        assertTrue(close(red, shown(edge)))
        for (slider in listOf(R.id.size_slider, R.id.corner_slider).map { menu.findViewById<Slider>(it) }) {
            val y = slider.height / 2f
            val from = slider.trackSidePadding + slider.trackWidth * slider.value / 50
            touch(slider, MotionEvent.ACTION_DOWN, from to y)
            for (step in 1..4) touch(slider, MotionEvent.ACTION_MOVE, from + (slider.width - from) * step / 4 to y)
            touch(slider, MotionEvent.ACTION_UP, slider.width.toFloat() to y)
        }
        idleUntilAtRest(activity)
        assertEquals(50f to 50f, activity.viewModel.editorState.value.run { borderWidth to cornerRadius })
        assertFalse(close(red, shown(edge)))

        val saved = saveAsAFreeUser(activity)
        val scale = saved.width.toFloat() / canvas.width
        for (at in listOf(edge, corner)) assertTrue(close(Color.WHITE, saved.getPixel((at.first * scale).toInt(), (at.second * scale).toInt())))
        assertTrue(close(red, saved.getPixel(((frame.x + 30) * scale).toInt(), ((frame.y + frame.height / 2) * scale).toInt())))
    }
}

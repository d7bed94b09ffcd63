/*
 * Exercises the main editor under Robolectric against the stub backend on port 8765. openEditor
 * builds MainEditorActivity with the router's extras and then sets by hand the fragment host,
 * content, tabs, action button listener, popup controller and five state observers. Tests start
 * any further observer, menu listener or collector their feature needs. The tests drive the screen
 * through its own handlers and poll the view model's flows with waitUntil, which advances the main
 * looper while background work runs. Each picture is drawn on a paper colour, so erased and
 * untouched areas are both checked with closeTo against that colour.
 */
package ixvelio.app.remove.screen.editor

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.pm.ConfigurationInfo
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import android.graphics.BitmapFactory
import android.widget.TextView
import app.async.AppUtils
import app.image.BitmapUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dialog.DailyLimitBottomSheet
import app.dialog.ServiceTierDialog
import ixvelio.app.remove.data.SaveCounter
import app.editor.background.EditorPreviewActions
import app.editor.background.AdjustMenuCollector
import app.editor.sticker.ImageStickerView
import app.editor.sticker.TextStickerView
import app.editor.background.ActivityResultHandler
import androidx.activity.result.ActivityResult
import androidx.core.view.children
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.editor.adjustment.AdjustSlider
import ixvelio.app.remove.screen.editor.customview.EditorFilterItemViewModel_
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuEpoxyController
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import filter.FilterItem
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import app.editor.background.AssetsLoaded
import app.editor.background.EraseDone
import app.ui.callbacks.ActivityActionCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.editor.addtext.FontItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.picker.PickerSteps
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import app.editor.background.ScannedMask
import app.editor.ui.LazyViewStub
import app.editor.ui.SheetPosition
import callbacks.SharedLambda
import editor.EditorAction
import editor.EditorCallbacks
import editor.EditorClickListener
import editor.EditorTab
import editor.EighthStateObserver
import editor.FifthStateObserver
import editor.FourthStateObserver
import editor.SeventhStateObserver
import editor.SixthStateObserver
import editor.ThirdStateObserver
import editor.TwelfthStateObserver
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import ixvelio.app.remove.screen.editor.stickers.DefaultStickerHolder
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPageFragment
import tabs.TabSelectedCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * The main editor as the picker's router opens it (MainEditorActivity.openEditor's extras). Its onCreate
 * runs the integrity check, which refuses under Robolectric, so the screen's content, view model and
 * observers are joined here as onCreate joins them; the stub backend answers the editor's calls.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainEditorTest {
    /**
     * Runs after every test. Remote Config defaults are cleared only when the test installed some,
     * and StartedApp is always reset.
     */
    @After
    fun resetTheStartedApp() {
        // appConfig(null) installs an empty defaults map and sets configSet back to false.
        if (configSet) appConfig(null)
        StartedApp.reset()
    }

    /**
     * Set by appConfig whenever that call put at least one key.
     */
    private var configSet = false

    /**
     * The app's config as Remote Config serves it (its in-app defaults), with the watermark on or off and
     * the daily limit's JSON (DAILY_LIMIT_USAGE) when given; null and none: no config.
     */
    private fun appConfig(watermark: Boolean?, dailyLimit: String? = null) {
        // True when either argument is given, so teardown knows there are defaults to clear.
        configSet = watermark != null || dailyLimit != null
        val config = mutableMapOf<String, Any>()
        // CONFIG is a single JSON string in which only enable_watermark varies. For example, true
        // ends it with "enable_watermark": true}.
        if (watermark != null) config["CONFIG"] =
            "{\"jwt_duration_in_min\": 5, \"request_timeout_in_second\": 15, \"max_free_download_count\": 5, " +
                "\"enable_watermark\": $watermark}"
        if (dailyLimit != null) config["DAILY_LIMIT_USAGE"] = dailyLimit
        // Waits on the returned task before returning, so the editor opened next reads these
        // defaults.
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(config)
        waitUntil({ "config set" }) { task.isComplete }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The background of every picked picture. Erased areas, untouched areas and the plain saved
     * copy are compared against it.
     */
    private val paper = Color.rgb(210, 205, 190)

    /** A plain picture with [draw]n dark marks on it, saved where a picked photo is. */
    private fun pickPicture(draw: (Canvas, Paint) -> Unit): Uri {
        // 240x160, the width the save tests expect to find in the gallery image.
        val picture = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.drawColor(paper)
        // Marks are drawn in near-black rgb(20, 20, 30), so a stroke left in place fails closeTo
        // against paper by far, e.g. 210 - 20 = 190 in red.
        draw(canvas, Paint().apply { color = Color.rgb(20, 20, 30) })
        // nanoTime in the name makes each picked picture a new file.
        val file = File(app.cacheDir, "picked-${System.nanoTime()}.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Three small letters of 3-pixel strokes ("TIL"). */
    private val letters: (Canvas, Paint) -> Unit = { canvas, ink ->
        canvas.drawRect(40f, 60f, 64f, 63f, ink)
        canvas.drawRect(51f, 60f, 54f, 84f, ink)
        canvas.drawRect(74f, 60f, 77f, 84f, ink)
        canvas.drawRect(87f, 60f, 90f, 84f, ink)
        canvas.drawRect(87f, 81f, 104f, 84f, ink)
    }

    /**
     * Alternates 10 ms of main-looper time with a 10 ms sleep for up to 60 s of wall clock, then
     * asserts done with what() as the failure message.
     */
    private fun waitUntil(what: () -> String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(what(), done())
    }

    /**
     * Colours match when each of red, green and blue differs by less than 30. For example, paper
     * (210, 205, 190) matches (230, 220, 200) but not (250, 205, 190).
     */
    private fun closeTo(expected: Int, actual: Int) =
        abs(Color.red(expected) - Color.red(actual)) < 30 && abs(Color.green(expected) - Color.green(actual)) < 30 &&
            abs(Color.blue(expected) - Color.blue(actual)) < 30

    /**
     * Gives the active network the internet capability, so a connectivity check sees the device as
     * online.
     */
    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The router's intent for [service] on [uri], and the screen joined as its onCreate does behind the check. */
    private fun openEditor(uri: Uri, service: String): MainEditorActivity {
        val intent = Intent(app, MainEditorActivity::class.java)
            .putExtra("uri", uri)
            .putExtra("service", service)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
        // a device with OpenGL ES 2 (the canvas is a GPUImage view)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // get() only constructs the activity; none of its lifecycle runs.
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).get()
        // the saved state that the view model's SavedStateHandle reads, and the fragment host of its dialogs
        PickerSteps.attachFragmentHost(editor)
        // The binding's root becomes the content, so the views the tests touch are attached to the
        // activity's window.
        editor.setContentView(editor.binding.root)
        // The tabs follow EditorTab.entries in order, so an entry's ordinal is its tab's index;
        // openStickerMenu selects the stickers tab that way.
        editor.binding.tabLayout.setTabsWithIcons(EditorTab.entries.map { Pair(editor.getString(it.titleRes), it.iconRes) })
        // The listener the remove tests trigger with performClick on the action button.
        editor.binding.actionButton.setOnClickListener(EditorClickListener(editor, 0))
        // The tests later read the saved popup's text through popupController.value as a TextView.
        editor.popupController = LazyViewStub(
            editor.binding.popupContainer, SharedLambda(29), SheetPosition.TOP, true,
            EditorAction(editor, 0), editor.lifecycleScope, true,
        )
        // Each observer runs in its own coroutine on the lifecycle scope. ThirdStateObserver and
        // FourthStateObserver are left out; only the filter and sticker tests start them.
        for (observer in listOf(
            FifthStateObserver(editor, null), SixthStateObserver(editor, null),
            SeventhStateObserver(editor, null), EighthStateObserver(editor, null), TwelfthStateObserver(editor, null),
        )) {
            editor.lifecycleScope.launch { observer(this) }
        }
        return editor
    }

    /** The editor's current image: the temp file its uri names. */
    private fun MainEditorActivity.shownImage(): Bitmap {
        // The file is matched by the uri's last path segment in the temp directory. single fails
        // the test when no file, or more than one, has that name.
        val uri = viewModel.editorStateFlow.value.uri
        return decoded(File(BitmapUtils.getTempDirectory()).listFiles()!!.single { it.name == uri.lastPathSegment })
    }

    private fun decoded(file: File): Bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * Opened for remove_text, the editor scans the letters first; only then is the action button
     * clicked to erase.
     */
    @Test
    fun removeTextScansTheTextAndTheRemoveButtonErasesIt() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        val picked = pickPicture(letters)
        val editor = openEditor(picked, "remove_text")
        val viewModel = editor.viewModel

        // The tool the editor was opened for scans the photo for text; the remove button shows.
        waitUntil({ "text found: " + viewModel.templateState.value }) { viewModel.templateState.value.textEraseState is ScannedMask }
        // The button's visibility is waited on separately from the scan state.
        waitUntil({ "remove button" }) { editor.binding.actionButton.visibility == View.VISIBLE }
        assertEquals("remove_text", viewModel.templateState.value.selectedService)

        // Starts the erase on the scanned mask; the state turns EraseDone when the result is in.
        editor.binding.actionButton.performClick()
        waitUntil({ "text erased: " + viewModel.templateState.value }) { viewModel.templateState.value.textEraseState == EraseDone }
        // The erased image has a new uri, so the picked file is not the one shown.
        assertNotEquals(picked, viewModel.editorStateFlow.value.uri)
        val result = editor.shownImage()
        // (52, 72) lies in the T's stem (x 51..54, y 60..84) and (88, 82) in the L's foot (y
        // 81..84), so both must read as paper after the erase.
        assertTrue(closeTo(paper, result.getPixel(52, 72)))
        assertTrue(closeTo(paper, result.getPixel(88, 82)))
        // the rest of the photo as it was
        assertTrue(closeTo(paper, result.getPixel(200, 130)))
        // the erase is one undoable step
        assertTrue(viewModel.undoState.value.undoEnabled)
        // The action button hides again once the erase is done.
        waitUntil({ "remove button hidden" }) { editor.binding.actionButton.visibility == View.GONE }
    }

    @Test
    fun removeWireFindsTheThinLineAndErasesItAfterTheScansSession() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        // A 2-pixel dark line across the full width, covering rows 100 and 101.
        val picked = pickPicture { canvas, ink -> canvas.drawRect(0f, 100f, 240f, 102f, ink) }
        val editor = openEditor(picked, "remove_wire")
        val viewModel = editor.viewModel

        waitUntil({ "wire found: " + viewModel.templateState.value }) { viewModel.templateState.value.wireEraseState is ScannedMask }
        // The scan must leave a non-empty erase session id in the state before the erase is
        // requested.
        assertTrue(!viewModel.templateState.value.eraseSessionId.isNullOrEmpty())
        editor.binding.actionButton.performClick()
        waitUntil({ "wire erased: " + viewModel.templateState.value }) { viewModel.templateState.value.wireEraseState == EraseDone }
        val result = editor.shownImage()
        // (120, 101) and (10, 100) lie on the line, near its middle and its left end; (120, 40) is
        // far from it and must stay paper too.
        assertTrue(closeTo(paper, result.getPixel(120, 101)))
        assertTrue(closeTo(paper, result.getPixel(10, 100)))
        assertTrue(closeTo(paper, result.getPixel(120, 40)))
    }

    /**
     * Pending transactions run first, so a dialog just shown is found by its tag at once.
     */
    private fun MainEditorActivity.dialog(tag: String) =
        supportFragmentManager.apply { executePendingTransactions() }.findFragmentByTag(tag)

    /** What the gallery's new images receive (the resolver's streams of the first inserted rows). */
    private fun galleryOutput(): ByteArrayOutputStream {
        // The same buffer is registered for image rows 1 to 3, so the shadow resolver hands it to
        // whichever of those uris the save opens for output.
        val written = ByteArrayOutputStream()
        for (id in 1..3) {
            shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"), written)
        }
        return written
    }

    /**
     * Decodes everything written into the buffer so far as one image.
     */
    private fun ByteArrayOutputStream.image(): Bitmap = BitmapFactory.decodeByteArray(toByteArray(), 0, size())

    /**
     * Reads a saved file through its uri's path.
     */
    private fun saved(file: Uri): Bitmap = decoded(File(file.path!!))

    @Test
    fun aFreeUsersSaveAsksTheTierThenSavesTheWatermarkedPhotoToTheGallery() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        // the app's config (Remote Config) turns the watermark on
        appConfig(watermark = true)
        // A blank picture, so any non-paper pixel in the saved image comes from the watermark.
        val editor = openEditor(pickPicture { _, _ -> }, "editor_preview")
        val viewModel = editor.viewModel

        // On a free plan the save stops at the tier dialog, tagged DownloadEnhanceImageFragment,
        // and no save result exists yet.
        EditorPreviewActions(editor).onSaveClicked()
        assertTrue(editor.dialog("DownloadEnhanceImageFragment") is ServiceTierDialog)
        assertNull(viewModel.bitmapState.value.saveResult)

        // the tier dialog's "watch an ad" choice: no ad to show (none loads), so the save goes on
        val written = galleryOutput()
        // The gallery buffer is registered before the choice, since the save starts from it.
        ActivityActionCallback(editor, 1).onWatchAdSelected()
        waitUntil({ "saved: " + viewModel.bitmapState.value }) { viewModel.bitmapState.value.saveResult != null }
        val result = viewModel.bitmapState.value.saveResult!!
        assertNotNull(result.savedUri)
        val gallery = written.image()
        // The gallery copy keeps the picked picture's full 240-pixel width.
        assertEquals(240, gallery.width)
        assertTrue(closeTo(paper, gallery.getPixel(200, 40)))
        // the logo in the lower left corner; the copy without it stays plain
        val unmarked = saved(result.nonWatermarkUri)
        // The corner area spans x 8..59 and y 140..151 of the 240x160 picture: 52 x 12 = 624
        // pixels.
        val corner = (8 until 60).flatMap { x -> (140 until 152).map { y -> x to y } }
        // At least one corner pixel of the gallery image differs from paper, while every corner
        // pixel of the nonWatermarkUri copy is paper.
        assertTrue(corner.any { (x, y) -> !closeTo(paper, gallery.getPixel(x, y)) })
        assertTrue(corner.all { (x, y) -> closeTo(paper, unmarked.getPixel(x, y)) })
        // The save ends by showing the saved-image title in the popup.
        waitUntil({ "saved popup" }) { (editor.popupController.value as TextView).text == editor.getString(R.string.popup_saved_image_title) }
    }

    /**
     * The daily limit as the config sets it (one counted edit a day, remove text counted): a user whose
     * stored counter shows today's one edit erases text, and the save shows the daily-limit sheet.
     */
    @Test
    fun aSavePastTheDailyAllowanceShowsTheDailyLimitSheet() = StubBackend.start(8765).use {
        // Marks the device as online before the editor opens.
        online()
        StartedApp.withoutPlayStore()
        // editor_preview 1 allows one counted edit a day, and remove_text is on the counted list.
        appConfig(watermark = null, dailyLimit = "{\"editor_preview\": 1, \"limit_usage_services\": [\"remove_text\"]}")
        // The stored counter already records one editorPreview use today, so the editor opens with
        // the allowance used up. The update runs off the main thread, and its true result is
        // asserted.
        assertTrue(StartedApp.offTheMainThread { AppUtils.updateSaveCounter(SaveCounter(day = System.currentTimeMillis(), editorPreview = 1, enhanceVideo = 0)) })
        val editor = openEditor(pickPicture(letters), "remove_text")
        val viewModel = editor.viewModel

        waitUntil({ "text found: " + viewModel.templateState.value }) { viewModel.templateState.value.textEraseState is ScannedMask }
        editor.binding.actionButton.performClick()
        waitUntil({ "text erased: " + viewModel.templateState.value }) { viewModel.templateState.value.textEraseState == EraseDone }
        // isLimited turns on after the counted erase, against the allowance already used up.
        waitUntil({ "limited: " + viewModel.editorStateFlow.value }) { viewModel.editorStateFlow.value.isLimited }

        EditorPreviewActions(editor).onSaveClicked()
        // All fragments are listed, so a failed check prints what was shown instead.
        val shown = editor.supportFragmentManager.apply { executePendingTransactions() }.fragments
        assertTrue(shown.toString(), shown.any { it is DailyLimitBottomSheet })
        // The limit sheet shows in place of the tier dialog, and no save starts.
        assertFalse(shown.any { it is ServiceTierDialog })
        assertNull(viewModel.bitmapState.value.saveResult)
    }

    /** The editor opened for remove text on the letters, its scan found and its remove button tapped. */
    private fun eraseTheLetters(): MainEditorActivity {
        // Opened for remove_text on the letters, so the scan finds text to erase.
        val editor = openEditor(pickPicture(letters), "remove_text")
        val viewModel = editor.viewModel
        waitUntil({ "text found: " + viewModel.templateState.value }) { viewModel.templateState.value.textEraseState is ScannedMask }
        editor.binding.actionButton.performClick()
        waitUntil({ "text erased: " + viewModel.templateState.value }) { viewModel.templateState.value.textEraseState == EraseDone }
        return editor
    }

    /** A free user's save: the tier dialog's "watch an ad" (no ad fills), then the save done. */
    private fun MainEditorActivity.saveWithTheAdChoice() {
        // The earlier result is kept, so the wait ends only on a new one; a second save in the
        // same test then waits for its own result.
        val before = viewModel.bitmapState.value.saveResult
        EditorPreviewActions(this).onSaveClicked()
        // With no ad loaded, the watch-ad choice lets the save go ahead.
        ActivityActionCallback(this, 1).onWatchAdSelected()
        waitUntil({ "saved: " + viewModel.bitmapState.value }) { viewModel.bitmapState.value.saveResult.let { it != null && it != before } }
    }

    @Test
    fun removeTextThenSaveWritesTheErasedPhotoToTheGallery() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        // The editor is opened with the letters already erased.
        val editor = eraseTheLetters()

        // The buffer is registered before the save that writes to it.
        val written = galleryOutput()
        editor.saveWithTheAdChoice()
        val gallery = written.image()
        assertEquals(240, gallery.width)
        // The T's stem and the L's foot are paper in the gallery image, as they were in the
        // editor.
        assertTrue(closeTo(paper, gallery.getPixel(52, 72)))
        assertTrue(closeTo(paper, gallery.getPixel(88, 82)))
    }

    /**
     * The daily limit (one counted edit a day, remove text counted): a save of erased text counts one use,
     * so the next save shows the daily-limit sheet; its "watch an ad" gives the use back, and the save after
     * it asks the tier again instead.
     */
    @Test
    fun aCountedSaveReachesTheDailyLimitAndTheSheetsAdLiftsIt() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        // One counted edit a day, with remove_text counted, so the erased letters use up the
        // allowance.
        appConfig(watermark = null, dailyLimit = "{\"editor_preview\": 1, \"limit_usage_services\": [\"remove_text\"]}")
        val editor = eraseTheLetters()
        // Moves the editor's lifecycle forward, so the daily-limit sheet added later gets a view
        // for requireView.
        PickerSteps.resumeFragments(editor)

        // The first save goes through the tier dialog and counts the erase as today's one use.
        editor.saveWithTheAdChoice()
        val state = editor.viewModel.editorStateFlow
        // Waits until the counter shows that one use and the state has turned limited.
        waitUntil({ "counted: " + editor.viewModel.saveCounter }) { editor.viewModel.saveCounter?.editorPreview == 1 && state.value.isLimited }
        EditorPreviewActions(editor).onSaveClicked()
        // single(): exactly one limit sheet is among the fragments.
        val sheet = editor.supportFragmentManager.apply { executePendingTransactions() }.fragments.filterIsInstance<DailyLimitBottomSheet>().single()

        // The sheet's own view model must have loaded the counter before its watch-ads button is
        // clicked.
        waitUntil({ "sheet's counter" }) { sheet.viewModel.saveCounter != null }
        sheet.requireView().findViewById<View>(R.id.watch_ads).performClick()
        waitUntil({ "sheet closed" }) { !sheet.isAdded }
        // The ad's reward takes editorPreview back to 0 and clears isLimited in the editor.
        waitUntil({ "reset: " + editor.viewModel.saveCounter + " " + state.value.isLimited }) { editor.viewModel.saveCounter?.editorPreview == 0 && !state.value.isLimited }
        EditorPreviewActions(editor).onSaveClicked()
        val shown = editor.supportFragmentManager.apply { executePendingTransactions() }.fragments
        assertTrue(shown.toString(), shown.none { it is DailyLimitBottomSheet })
        // No limit sheet this time; two tier dialogs are in the list, one for each save that asked
        // for the tier.
        assertEquals(shown.toString(), 2, shown.count { it is ServiceTierDialog })
    }

    @Test
    fun theTiersPremiumChoiceOpensThePlansAndSavesOnceTheyComeBackBought() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "editor_preview")
        // the lifecycle past started, so the plans' result reaches the editor's launcher
        PickerSteps.resumeFragments(editor)
        // The premium choice opens PremiumPlanActivity for a result instead of saving.
        ActivityActionCallback(editor, 1).onPremiumSelected()
        val plans = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PremiumPlanActivity::class.java.name, plans.intent.component?.className)
        // The plans screen is told it was opened from the tier popup.
        assertEquals("select_tier_popup", plans.intent.getStringExtra("source"))
        assertNull(editor.viewModel.bitmapState.value.saveResult)

        // RESULT_OK delivered back to the editor lets the pending save go on.
        shadowOf(editor).receiveResult(plans.intent, Activity.RESULT_OK, null)
        waitUntil({ "saved: " + editor.viewModel.bitmapState.value }) { editor.viewModel.bitmapState.value.saveResult != null }
    }

    @Test
    fun aPaidUserSavesAtOnceWithoutTheWatermark() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        // a paid plan, set by the test (the store stand-in answers unpaid), with the watermark on in the config
        AppUtils.putBooleanPref(app, "PRO_USER", true)
        appConfig(watermark = true)
        val editor = openEditor(pickPicture { _, _ -> }, "editor_preview")
        val viewModel = editor.viewModel

        val written = galleryOutput()
        EditorPreviewActions(editor).onSaveClicked()
        // A paid user's save skips the tier dialog.
        assertNull(editor.dialog("DownloadEnhanceImageFragment"))
        waitUntil({ "saved: " + viewModel.bitmapState.value }) { viewModel.bitmapState.value.saveResult != null }
        val gallery = written.image()
        assertEquals(240, gallery.width)
        // Row 146 from x 8 to 59 crosses the corner where a free save's logo sits; all paper there
        // means no watermark.
        assertTrue((8 until 60).all { x -> closeTo(paper, gallery.getPixel(x, 146)) })
    }

    @Test
    fun theFilterListComesFromTheAssetHostAndAProFilterLocksTheSave() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "filters")
        val viewModel = editor.viewModel
        // The filter list reaches editorStateFlow through ThirdStateObserver, which openEditor
        // does not start.
        editor.lifecycleScope.launch { ThirdStateObserver(editor, null)(this) }
        waitUntil({ "filters: " + viewModel.editorStateFlow.value.filterTabs }) { viewModel.editorStateFlow.value.filterTabs.isNotEmpty() }
        // Entries with an empty lutUrl are dropped, leaving mono, sepia, warm and cool in that
        // order.
        val filters = viewModel.editorStateFlow.value.filterTabs.filterIsInstance<LUTItem>().filter { it.lutUrl.isNotEmpty() }
        assertEquals(listOf("mono", "sepia", "warm", "cool"), filters.map { it.id })
        val actions = EditorPreviewActions(editor)

        // a pro filter on a free plan: shown, with the pro banner, and the save asks for the plan instead
        actions.applyFilter(filters[3])
        // filters[3] is "cool", the pro filter; choosing it marks the state premium-locked.
        assertEquals("cool", viewModel.editorStateFlow.value.filterState?.filterItem?.id)
        assertTrue(viewModel.editorStateFlow.value.isPremiumLocked)
        waitUntil({ "pro banner" }) { editor.binding.proPresetBanner.visibility == View.VISIBLE }
        actions.onSaveClicked()
        // While the premium lock holds, the save opens the pro preset dialog and not the tier
        // dialog.
        assertNotNull(editor.dialog("pro_preset_dialog"))
        assertNull(editor.dialog("DownloadEnhanceImageFragment"))

        // a free filter: no lock; undo goes back to the pro one
        actions.applyFilter(filters[2])
        // filters[2], warm, clears the lock.
        assertFalse(viewModel.editorStateFlow.value.isPremiumLocked)
        waitUntil({ "no pro banner" }) { editor.binding.proPresetBanner.visibility == View.GONE }
        // Undo brings back the filter chosen before, cool.
        actions.onUndoClicked()
        assertEquals("cool", viewModel.editorStateFlow.value.filterState?.filterItem?.id)
    }

    @Test
    fun theStickerMenuGetsTheStickerGroupsOfTheAssetHost() = StubBackend.start(8765).use {
        online()
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "stickers")
        // The sticker groups reach uiState through FourthStateObserver, which openEditor does not
        // start.
        editor.lifecycleScope.launch { FourthStateObserver(editor, null)(this) }
        waitUntil({ "stickers: " + editor.viewModel.uiState.value }) { editor.viewModel.uiState.value is AssetsLoaded }
        // The last tab is the group from the asset host; its sticker files keep the host's order.
        val group = (editor.viewModel.uiState.value as AssetsLoaded).tabs.last()
        assertEquals(listOf("sun.png", "box.png"), group.stickers.map { it.fileName })
    }

    @Test
    fun theAdjustMenuListsTheAdjustmentsAndASliderChangeReachesThePreview() = StubBackend.start(8765).use {
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "adjust")
        // the adjust menu's listener and collector, as onCreate sets and starts them
        val menu = editor.binding.menuView.getMenuAdjust()
        // The menu's changes go to EditorPreviewActions.
        menu.adjustListener = EditorPreviewActions(editor)
        // AdjustMenuCollector fills the menu from the view model; idling lets its first pass run.
        editor.lifecycleScope.launch { AdjustMenuCollector(editor)() }
        shadowOf(Looper.getMainLooper()).idle()
        // The menu's recycler lists seven adjustments.
        assertEquals(7, menu.findViewById<EpoxyRecyclerView>(R.id.menu).adapter!!.itemCount)

        // the first adjustment (brightness): its slider tapped three quarters along and let go
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Laid out at 720 pixels wide, so the slider has a real width and a touch at 0.75 of it
        // lands three quarters along.
        menu.layout(0, 0, 720, menu.measuredHeight)
        // findViewById returns the first slider in the menu, brightness's.
        val slider = menu.findViewById<AdjustSlider>(R.id.slider)
        val x = slider.width * 0.75f
        // A down and an up at the same point, 10 ms apart, make a tap.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        val state = editor.viewModel.editorStateFlow
        // The tap must raise brightness above 20; a missing key counts as 0.
        waitUntil({ "adjusted: " + state.value.adjustState }) { (state.value.adjustState?.adjustValues?.get("brightness") ?: 0f) > 20f }
        val brightness = menu.adjust.first { it.id == "brightness" }.source
        val preview = editor.binding.canvasView.binding.second as GPUImageView
        // The preview's filter must be a group holding exactly the brightness adjustment's filter.
        waitUntil({ "previewed: " + preview.filter }) { (preview.filter as? GPUImageFilterGroup)?.filters == listOf(brightness) }
    }

    /** The editor on screen and started (the sticker pages are its fragments), its stickers tab tapped. */
    private fun openStickerMenu(): Pair<MainEditorActivity, StickerMenuView> {
        // Marks the device as online before the editor opens.
        online()
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "editor_preview")
        // The menu's callbacks go to EditorPreviewActions.
        editor.binding.menuView.setCallbacks(EditorPreviewActions(editor))
        editor.binding.tabLayout.setOnTabSelectedCallback(TabSelectedCallback(EditorTab.entries, editor))
        editor.lifecycleScope.launch { FourthStateObserver(editor, null)(this) }
        PickerSteps.resumeFragments(editor)
        // The decor view is added to the window manager, so the views are attached and laid out.
        // This gives the grid cells real sizes and screen positions.
        editor.windowManager.addView(editor.window.decorView, editor.window.attributes)
        // The tab index is the entry's ordinal, since the tabs follow EditorTab.entries in order.
        editor.binding.tabLayout.getTabAt(EditorTab.STICKERS.ordinal)!!.select()
        val menu = editor.binding.menuView.getMenuSticker()
        waitUntil({ "stickers: " + editor.viewModel.uiState.value }) { editor.viewModel.uiState.value is AssetsLoaded }
        // The tab row shows two tabs, recent and the group.
        waitUntil({ "tab row" }) { menu.binding.rvTab.childCount == 2 }
        return editor to menu
    }

    /** The sticker page of [stickers] (the menu's pager's fragment), its grid. */
    private fun MainEditorActivity.grid(stickers: Any?) = supportFragmentManager.fragments.filterIsInstance<StickerPageFragment>()
        .firstOrNull { it.tabValue == stickers }?.view as EpoxyRecyclerView?

    @Test
    fun theStickerTabShowsTheRecentTabAndTheGroupsGridWhoseTappedCellGoesOntoThePhoto() = StubBackend.start(8765).use {
        val (editor, menu) = openStickerMenu()
        val tabs = (editor.viewModel.uiState.value as AssetsLoaded).tabs
        // The first tab is the default recent tab, with DEFAULT_STICKER's resId; the second, the
        // host's group, has resId -1.
        assertEquals(listOf(DefaultStickerHolder.DEFAULT_STICKER.resId, -1), tabs.map { it.resId })

        // the menu opens on the group's page: a grid of its stickers, each cell a finger's size
        fun grid() = editor.grid(tabs[1].stickers)
        // Waits until the group's grid is shown with both stickers laid out.
        waitUntil({ "the group's grid" }) { grid()?.let { it.isShown && it.childCount == 2 } == true }
        val cells = (0 until 2).map { grid()!!.getChildAt(it) }
        // 40 dp in pixels, e.g. 40 at density 1 and 120 at density 3.
        val finger = 40 * editor.resources.displayMetrics.density
        assertTrue(cells.all { it.width >= finger && it.height >= finger })
        // a tap on the sun's cell
        cells[0].performClick()
        // The third part of the canvas binding is the graphic layer stickers are added to.
        val graphics = editor.binding.canvasView.binding.third as EditorGraphicView
        waitUntil({ "sticker added" }) { graphics.graphicViews.isNotEmpty() }
        val added = (graphics.graphicViews.single() as ImageStickerView).mBitmap!!
        // The centre of the added sticker's bitmap must be close to yellow rgb(250, 210, 30).
        assertTrue(closeTo(Color.rgb(250, 210, 30), added.getPixel(added.width / 2, added.height / 2)))
    }

    /** A picked sticker, then a tap on the recent tab: the pager stays on it and its grid shows the sticker where the pager is. */
    @Test
    fun aTapOnTheRecentTabShowsThePickedStickerInItsGrid() = StubBackend.start(8765).use {
        val (editor, menu) = openStickerMenu()
        val group = (editor.viewModel.uiState.value as AssetsLoaded).tabs[1].stickers
        waitUntil({ "the group's grid" }) { editor.grid(group)?.childCount == 2 }
        // Picking the group's first sticker adds it to the recent tab.
        editor.grid(group)!!.getChildAt(0).performClick()
        // The first child of the tab row is the recent tab.
        menu.binding.rvTab.getChildAt(0).performClick()
        // The recent grid shows one cell, the picked sticker.
        waitUntil({ "the recent grid" }) { editor.grid(menu.adapter.firstPage.tabValue)?.childCount == 1 }
        // A second of main-looper time lets the pager settle after the tab switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val pager = menu.binding.stickerViewpager
        assertEquals(0, pager.currentItem)
        val recent = editor.grid(menu.adapter.firstPage.tabValue)!!
        fun left(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]
        // The recent grid's left edge on screen equals the pager's, so the pager is showing that
        // page and not one slid partly into view.
        assertEquals(left(pager), left(recent))
        assertTrue(recent.isShown && recent.width == pager.width)
    }

    @Test
    fun addTextOpensTheTextInputWithItsStyleAndTheAppsFonts() = StubBackend.start(8765).use {
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "add_text")

        // the text menu's add: the input screen on an empty text, its view model from the intent's style
        EditorCallbacks(editor).invokeAdd()
        // The add opens the text input for a result; its intent is then used to build that
        // activity.
        val intent = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(EditorTextInputActivity::class.java.name, intent.component?.className)
        val input = Robolectric.buildActivity(EditorTextInputActivity::class.java, intent).get()
        // Prepared like the editor, so the input's view model can be created.
        PickerSteps.attachFragmentHost(input)
        // runBlocking takes the first emission of fontsFlow, and only FontItem entries are kept.
        val fonts = runBlocking { input.viewModel.fontsFlow.first() }.filterIsInstance<FontItem>()
        assertTrue(fonts.any { it.font == R.font.plusjakartasans_regular })
        // Every listed font resource must load through ResourcesCompat.
        assertTrue(fonts.all { ResourcesCompat.getFont(app, it.font) != null })
        input.viewModel.setFont(fonts.last())
        // The chosen font becomes the style's selected font.
        assertEquals(fonts.last().font, input.viewModel.textStyle.value.selectedFont)
    }

    @Test
    fun aTextClosedOnThePhotoAndAddedAgainInTheSameStyleShowsTheNewText() = StubBackend.start(8765).use {
        StartedApp.withoutPlayStore()
        val editor = openEditor(pickPicture { _, _ -> }, "add_text")
        val graphics = editor.binding.canvasView.binding.third as EditorGraphicView
        // The same style object is sent with both texts.
        val style = EditorTextStyle()
        // Passes the text input's result to the editor as the input screen would return it: the
        // text and its style as extras.
        fun addText(text: String) = ActivityResultHandler(editor, 3).onResult(
            ActivityResult(Activity.RESULT_OK, Intent().putExtra("text_value", text).putExtra("text_style", style))
        )
        // The texts of the text stickers now in the graphic container, in child order.
        fun shown() = graphics.graphicContainer.children.filterIsInstance<TextStickerView>().map { it.text }.toList()

        addText("Hello")
        assertEquals(listOf("Hello"), shown())
        // the close icon on the text, then the same style's text again
        graphics.graphicContainer.children.filterIsInstance<TextStickerView>().single().getCloseIconView().performClick()
        // The close icon removes the text from the container.
        assertEquals(emptyList<String>(), shown())
        addText("Again")
        // Only the new text shows, not the closed one.
        assertEquals(listOf("Again"), shown())
    }

    @Test
    fun theFilterMenuShowsEachFiltersPreviewImage() {
        // The file need not exist; only its uri is handed to the controller.
        val mono = Uri.fromFile(File(app.cacheDir, "mono.png"))
        val menu = EditorFilterMenuEpoxyController()
        // Both items use one string resource as their title; only their ids are matched against
        // the uris.
        menu.items = listOf(FilterItem("mono", R.string.common_adjust), FilterItem("sepia", R.string.common_adjust))
        // Only mono has a preview uri.
        menu.uris = listOf("mono" to mono)
        // Idling the main looper lets the controller build its models before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = menu.adapter.copyOfModels.filterIsInstance<EditorFilterItemViewModel_>()
        // the sepia preview not made yet: no image, its item shows the progress
        assertEquals(listOf(mono, null), shown.map { it.uri })
    }
}

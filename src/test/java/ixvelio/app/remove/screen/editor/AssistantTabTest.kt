/*
 * Runs the editor's assistant tab under Robolectric. openAssistant builds MainEditorActivity with
 * the router's extras, sets its content, tabs and tab callback, and starts NinthStateObserver
 * before selecting the assistant tab. The tests then poll the view model's assistantState,
 * editorStateFlow and undoState with waitUntil. With the stub backend on port 8765, a dim gradient
 * must get one auto_light suggestion whose tool brightens the image and can be undone. With no
 * backend, the analysis must end in its error state, and reselecting the tab must start a new
 * analysis.
 */
package ixvelio.app.remove.screen.editor

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import editor.EditorTab
import editor.NinthStateObserver
import ixvelio.app.remove.screen.picker.PickerSteps
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import strings.keys.IntentKeys
import tabs.TabSelectedCallback
import testsupport.StartedApp
import testsupport.StubBackend
import java.io.File
import java.time.Duration

/**
 * The editor's assistant tab, opened as the picker's router opens the editor for "assistant": the tab
 * analyses the photo (api/agent/v1/recommendations) and a picked suggestion runs its tool through the
 * tool's own endpoint. The editor's onCreate stops at the integrity check, so its tabs are joined here
 * as onCreate joins them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssistantTabTest {
    /**
     * Runs after every test, so anything a test set on StartedApp, such as withoutPlayStore, is
     * undone before the next.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * A getter, so each use reads the current test's application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Alternates 10 ms of main-looper time with a 10 ms sleep, so posted main-thread work and
     * background threads both advance, for up to 60 s of wall clock. Then done is asserted, with
     * what() as the message shown if it is still false.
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
     * Gives the active network the internet capability in the shadow connectivity manager, so a
     * connectivity check sees the device as online.
     */
    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** A dark photo (a dim gradient), saved where a picked photo is. */
    private fun pickDarkPicture(): Uri {
        val picture = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888)
        // Each channel rises slowly from left to right: red 20..89, green 18..87, blue 30..89 over
        // x 0..239. For example, x = 120 gives rgb(55, 53, 60), so the whole picture stays dim.
        for (x in 0 until 240) for (y in 0 until 160) picture.setPixel(x, y, Color.rgb(20 + x * 70 / 240, 18 + x * 70 / 240, 30 + x * 60 / 240))
        // nanoTime in the name makes each call write a new file in the cache directory.
        val file = File(app.cacheDir, "dark-${System.nanoTime()}.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Mean luma, with Rec. 601 weights, over every eighth pixel in each direction. The divisor
     * counts the sampled pixels: a 240x160 image gives (247 / 8) x (167 / 8) = 30 x 20 = 600
     * samples.
     */
    private fun luminance(bitmap: Bitmap): Double {
        var sum = 0.0
        for (x in 0 until bitmap.width step 8) for (y in 0 until bitmap.height step 8) {
            val c = bitmap.getPixel(x, y)
            sum += 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)
        }
        return sum / ((bitmap.width + 7) / 8 * ((bitmap.height + 7) / 8))
    }

    /**
     * Reads the whole file at the uri's path into memory and decodes it.
     */
    private fun decoded(uri: Uri): Bitmap = File(uri.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** The router's intent for "assistant", and the tabs joined as onCreate joins them (the assistant tab selected). */
    private fun openAssistant(uri: Uri): MainEditorActivity {
        val intent = Intent(app, MainEditorActivity::class.java)
            .putExtra("uri", uri)
            .putExtra("service", "assistant")
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
        // reqGlEsVersion 0x20000 reports OpenGL ES 2.0 to anything that checks the device's GL
        // version.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // get() only constructs the activity, so the steps below set by hand what the screen
        // needs.
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).get()
        PickerSteps.attachFragmentHost(editor)
        editor.setContentView(editor.binding.root)
        val tabs = EditorTab.entries
        // The tabs follow EditorTab.entries in order, so a tab's index equals its entry's position
        // in that list, which the selectTab calls rely on.
        editor.binding.tabLayout.setTabsWithIcons(tabs.map { Pair(editor.getString(it.titleRes), it.iconRes) })
        // This selection happens before the callback is attached, so it cannot reach
        // TabSelectedCallback; only the assistant selection below does.
        editor.binding.tabLayout.getTabAt(1)?.select()
        editor.binding.tabLayout.setOnTabSelectedCallback(TabSelectedCallback(tabs, editor))
        // The observer is called with the launched coroutine's scope and runs for as long as the
        // activity's lifecycleScope does.
        editor.lifecycleScope.launch { NinthStateObserver(editor, null)(this) }
        editor.binding.tabLayout.selectTab(editor.binding.tabLayout.getTabAt(tabs.indexOf(EditorTab.ASSISTANT)), true)
        return editor
    }

    @Test
    fun theAssistantSuggestsLightingADarkPhotoAndItsToolRelightsIt() = StubBackend.start(8765).use {
        // Marks the device as online before the editor opens.
        online()
        StartedApp.withoutPlayStore()
        val picked = pickDarkPicture()
        val editor = openAssistant(picked)
        val viewModel = editor.viewModel

        // The analysis counts as finished once tool groups exist and the loading message is
        // cleared; the printed state helps if the wait times out.
        waitUntil({ "analysed: " + viewModel.assistantState.value }) {
            viewModel.assistantState.value.toolGroups != null && viewModel.assistantState.value.loadingMessage == null
        }
        val groups = viewModel.assistantState.value.toolGroups!!
        // The dark gradient must yield exactly one group holding one tool, auto_light.
        assertEquals(listOf(listOf("auto_light")), groups.map { group -> group.tools.map { it.toolName } })

        // the card's click: the group is picked and its tool runs on the photo
        viewModel.selectToolGroup(groups.single())
        // The tool's run is complete when the editor state's service reads "assistant"; the uri
        // then names the tool's output.
        waitUntil({ "applied: " + viewModel.editorStateFlow.value }) { viewModel.editorStateFlow.value.service == "assistant" }
        val result = viewModel.editorStateFlow.value.uri
        assertNotEquals(picked, result)
        // The relit image must beat the picked photo's mean luma by more than 20 levels on the
        // 0..255 scale.
        assertTrue(luminance(decoded(result)) > luminance(decoded(picked)) + 20)
        assertEquals(groups.single(), viewModel.assistantState.value.selectedToolGroup)
        assertNull(viewModel.assistantState.value.applyingToolMessage)
        // The tool's result is an undoable step.
        assertTrue(viewModel.undoState.value.undoEnabled)
    }

    @Test
    fun anUnreachableBackendEndsTheAnalysisWithItsErrorAndTheTabTriesAgain() {
        // no stub backend: the recommendations call cannot be made
        StartedApp.withoutPlayStore()
        val editor = openAssistant(pickDarkPicture())
        val viewModel = editor.viewModel

        // With nothing listening on the backend's address, the analysis ends in
        // isAnalyzingImageError.
        waitUntil({ "failed: " + viewModel.assistantState.value }) { viewModel.assistantState.value.isAnalyzingImageError }
        assertNull(viewModel.assistantState.value.toolGroups)
        assertNull(viewModel.assistantState.value.loadingMessage)
        assertFalse(viewModel.assistantState.value.isAnalyzingImage)

        // back on the assistant's tab: it analyses again
        val tabs = editor.binding.tabLayout
        // Leaving for TOOLS and coming back selects the assistant tab again. The loadingMessage
        // check that follows runs without idling the looper, so the new analysis must set it
        // during the selection call.
        tabs.selectTab(tabs.getTabAt(EditorTab.entries.indexOf(EditorTab.TOOLS)), true)
        tabs.selectTab(tabs.getTabAt(EditorTab.entries.indexOf(EditorTab.ASSISTANT)), true)
        assertTrue(viewModel.assistantState.value.loadingMessage != null)
    }
}

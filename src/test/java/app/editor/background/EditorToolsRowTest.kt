/*
 * Builds MainEditorActivity without running onCreate. Its intent carries a 40x30 PNG from the
 * cache directory, the service adjust, and PICKER_EXTRA_KEY false. The test then does by hand what
 * onCreate does: it attaches the fragment host, sets the binding's root as content, and launches
 * FirstStateObserver on the activity's lifecycleScope. Finally it polls until the tools row's
 * services equal the photo editor tools listed in AppConfig.
 */
package app.editor.background

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.image.AppConfig
import app.media.MediaKind
import editor.FirstStateObserver
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.PickerSteps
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
import strings.keys.IntentKeys
import testsupport.StartedApp
import java.io.File
import java.time.Duration

/**
 * The main editor's tools row: the editor as the picker's router opens it (its onCreate's integrity
 * check refuses under Robolectric, so its content is joined as onCreate joins it), and the observer
 * that onCreate starts for the row, which runs MenuFlowCollector (the tools through EnhanceManager).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorToolsRowTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theToolsRowShowsThePhotoEditorTools() {
        StartedApp.withoutPlayStore()
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, MainEditorActivity::class.java)
            .putExtra("uri", Uri.fromFile(file))
            .putExtra("service", "adjust")
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
        // The device configuration is given its GL ES version before the editor is built and the
        // observer started.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).get()
        // Attached before setContentView, the same order the steps keep here.
        PickerSteps.attachFragmentHost(editor)
        editor.setContentView(editor.binding.root)
        // Launched rather than called directly, because invoking the observer needs a coroutine
        // scope, here the activity's lifecycleScope.
        editor.lifecycleScope.launch { FirstStateObserver(editor, null)(this) }

        // Every AppConfig service flagged as an editor tool for MediaKind.PHOTO, kept in
        // AppConfig's order, since list equality compares order as well.
        val expected = AppConfig.getServices().filter { it.isEditorTools && it.mediaType == MediaKind.PHOTO }
        val row = editor.binding.menuView.allToolsController
        // Polls for up to 30 seconds, advancing the main looper 10 ms at a time, until the row's
        // list equals that expectation.
        val until = System.currentTimeMillis() + 30_000
        while (row.services != expected && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // An empty expectation could equal an empty row, so the list must be non-empty for the
        // check below to mean anything.
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, row.services)
    }
}

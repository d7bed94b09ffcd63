/*
 * Checks that the main editor's template menu gets its category tabs from the stub backend. The
 * editor is built from a picker-style intent without running its lifecycle, so the test attaches
 * the fragment host and sets the content view itself. It then runs MenuTemplateListCollector once,
 * directly, and reads the tab titles off the TabLayout. StartedApp is reset after every test.
 */
package app.editor.background

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.PickerSteps
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File

/**
 * The main editor's template menu: the collector that the editor's onCreate starts (behind the
 * integrity check, so started here as onCreate starts it) fills the menu's category tabs with the
 * template categories the backend serves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuTemplateListTest {
    @After
    fun reset() = StartedApp.reset()

    /**
     * The stub backend listens on 8765 until `use` closes it, which happens even when an assertion
     * fails.
     */
    @Test
    fun theTemplateMenuShowsTheBackendsCategories() = StubBackend.start(8765).use {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet capability, so the device reads as online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        StartedApp.withoutPlayStore()
        // A 40x30 grey PNG in the cache directory stands in for the picked photo; PNG is lossless,
        // so the quality argument of 100 has no effect.
        val picture = File(app.cacheDir, "menu-template.png")
        picture.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, MainEditorActivity::class.java)
            .putExtra("uri", Uri.fromFile(picture))
            .putExtra("service", "remove_object")
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, false)
        // Gives the device configuration a nonzero OpenGL ES version (0x20000 puts 2 in the upper
        // 16 bits, so it reads as ES 2.0).
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // get() returns the constructed activity without calling onCreate, so nothing below has
        // run yet.
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).get()
        PickerSteps.attachFragmentHost(editor)
        editor.setContentView(editor.binding.root)

        // Invokes the collector once and blocks until it returns. If the backend has not answered
        // after 30 s, withTimeout throws and the test fails.
        runBlocking { withTimeout(30_000) { MenuTemplateListCollector(editor)() } }

        val tabs = editor.binding.menuView.getMenuTemplate().views.first as TabLayout
        // The titles are compared in tab order, so the backend's category order matters as well as
        // the names.
        assertEquals(listOf("Sale", "Post"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}

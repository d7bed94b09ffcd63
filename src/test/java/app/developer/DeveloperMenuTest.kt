package app.developer

import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder
import app.async.AppUtils
import app.async.MemoryLogger
import databinding.ActivityDeveloperBinding
import ixvelio.app.remove.screen.developer.DeveloperActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.AdContext
import testsupport.StartedApp

/**
 * The developer menu's toolbar actions (DeveloperActivity joins them to its toolbar only in onCreate,
 * after the integrity check, which refuses under Robolectric; so do its config list and binding,
 * which stay out of reach): copying the app's logs to the clipboard, and clearing the app's stored
 * preferences.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun theMenuCopiesTheLogsAndClearsTheStoredPreferences() {
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).get()
        val item = MenuBuilder(developer).add("Export log")
        MemoryLogger.d("first line")
        MemoryLogger.i("second line")

        assertTrue(CopyLogsMenuListener(developer).onMenuItemClick(item))
        val clip = (developer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.toString().endsWith("first line\nsecond line"))
        assertEquals("Logs were copied to the clipboard", ShadowToast.getTextOfLatestToast())

        val app = AdContext.appContext()
        AppUtils.putBooleanPref(app, "PRO_USER", true)
        AppUtils.putStringPref(app, "COUNTRY_CODE", "FR")
        assertTrue(ClearPrefsMenuListener().onMenuItemClick(item))
        assertFalse(AppUtils.getBooleanPref(app, "PRO_USER", false))
        assertNull(AppUtils.getStringPref(app, "COUNTRY_CODE"))
    }

    @Test
    fun theToolbarOffersExportingTheLogAndClearingThePreferencesAsTwoItems() {
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).get()
        val menu = ActivityDeveloperBinding.inflate(developer.layoutInflater).toolbar.menu
        assertEquals(listOf("Export log", "Clear preferences"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }
}

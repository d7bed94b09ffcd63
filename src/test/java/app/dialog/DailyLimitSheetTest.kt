/*
 * Shows DailyLimitBottomSheet on a PremiumHost activity with the service editor_preview and media
 * type photo, then checks its labels, its panel's drawing and its two actions. openSheet idles the
 * main looper after show, so the sheet's view exists when a test reads it. The watch-ad test seeds
 * the stored save counter and waits for the sheet's view model to load it. It then clicks
 * watch_ads and polls the DataStore entry under AppUtils.savingCounterKey until the editor count
 * is 0 and the sheet is gone. remove_limit is checked through the PremiumPlanActivity intent it
 * starts, which carries the source daily_limit_popup.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.async.AppUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveCounter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import media.DataStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import prefs.AdContext
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * The daily limit sheet as the editor's save opens it: the rewarded ad stand-in has no fill, and the
 * sheet's answer is to give the tool its daily allowance again; "remove limit" opens the premium page.
 */
@RunWith(RobolectricTestRunner::class)
class DailyLimitSheetTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun openSheet(): DailyLimitBottomSheet {
        val host = PremiumHost.start()
        val sheet = DailyLimitBottomSheet()
        // The service argument matches the editorPreview count that the watch-ad test expects to
        // become 0, while enhanceVideo is seeded too and must keep its 2.
        sheet.arguments = bundleOf("service" to "editor_preview", "media_type" to "photo")
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        return sheet
    }

    /**
     * Reads the first value of the DataStore flow with runBlocking, as the raw stored string, or
     * null if the key is unset.
     */
    private fun storedCounter(): String? = runBlocking {
        DataStoreProvider.dataStore(AdContext.appContext()).data.first()[AppUtils.savingCounterKey]
    }

    @Test
    fun watchingTheAdThatDoesNotFillGivesTheToolItsAllowanceAgain() {
        // today's saves as the stored counter holds them
        assertTrue(StartedApp.offTheMainThread { AppUtils.updateSaveCounter(SaveCounter(day = System.currentTimeMillis(), editorPreview = 5, enhanceVideo = 2)) })
        val sheet = openSheet()
        // The click happens only once the view model holds the counter, so the reset applies to
        // the seeded values.
        PremiumHost.settle { sheet.viewModel.saveCounter != null }

        sheet.requireView().findViewById<View>(R.id.watch_ads).performClick()
        // Accepts both editor_preview and editorPreview as the serialised key, followed by a zero;
        // for example a stored text containing "editorPreview":0 matches.
        val written = { stored: String? -> stored != null && Regex("\"editor_?[pP]review\":0").containsMatchIn(stored) }
        PremiumHost.settle { written(storedCounter()) && !sheet.isAdded }

        val stored = storedCounter()!!
        assertTrue(stored, written(stored))
        // The other tool's count must survive untouched at 2.
        assertTrue(stored, Regex("\"enhance_?[vV]ideo\":2").containsMatchIn(stored))
        assertFalse(sheet.isAdded)
        // After the sheet closes, the rewarded ad must no longer be loading.
        assertFalse(sheet.adManager.rewarded.isLoading)
    }

    @Test
    fun theRemoveLimitAndWatchAdRowsCarryTheirLabels() {
        val view = openSheet().requireView()
        val text = { id: Int -> view.findViewById<TextView>(id).text.toString() }

        assertEquals("Remove the daily limit", text(R.id.title))
        assertEquals("Watch an ad", text(R.id.tvAction))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetStandsOnALightPanelBehindItsText() {
        val sheet = openSheet()
        val panel = sheet.requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val drawn = Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888)
        panel.draw(Canvas(drawn))
        // beside the title, on the sheet's panel: opaque and light under the dark text
        val title = sheet.requireView().findViewById<TextView>(R.id.title)
        // Both window positions are needed to turn the title's middle into a row of the panel's
        // own bitmap: title y minus panel y plus half the title height. For a title at y 300 in a
        // panel at y 200 with height 40, that gives row 120.
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        val from = IntArray(2).also { panel.getLocationInWindow(it) }
        // Column 4 lies at the panel's left edge, beside the text rather than on it, so the pixel
        // is the panel's background.
        val pixel = drawn.getPixel(4, at[1] - from[1] + title.height / 2)
        assertEquals(255, Color.alpha(pixel))
        // Alpha 255 and every channel above 220 means an opaque, light background; the hex form of
        // the pixel is the failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 220 && Color.green(pixel) > 220 && Color.blue(pixel) > 220)
    }

    @Test
    fun removeLimitOpensThePremiumPage() {
        val sheet = openSheet()
        val host = sheet.requireActivity()

        sheet.requireView().findViewById<View>(R.id.remove_limit).performClick()
        ShadowLooper.idleMainLooper()

        val started = org.robolectric.Shadows.shadowOf(host).nextStartedActivity
        assertTrue(started.component!!.className.endsWith("PremiumPlanActivity"))
        assertTrue(started.getStringExtra("source") == "daily_limit_popup")
    }
}

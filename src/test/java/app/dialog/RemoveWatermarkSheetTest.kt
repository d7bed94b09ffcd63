/*
 * Shows RemoveWatermarkSheet on a PremiumHost activity and checks its labels and its watch-ad row.
 * The second test registers a listener for the RemoveWaterMarkBottomSheet result key before
 * showing the sheet, then clicks watch_ads. It expects the watermark flag set, KEY_REMOVE_ONCE
 * true in the result bundle, and the sheet dismissed.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.async.AppUtils
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * The remove-watermark sheet as a screen's watermark opens it: with no ad to show, "watch ad"
 * removes the watermark once and tells the screen so.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveWatermarkSheetTest {
    @After
    fun resetTheStartedApp() {
        // The watch-ad test turns this flag on; clearing it here keeps it from carrying into the
        // next test.
        AppUtils.setWatermarkDisabledByWatchAds(false)
        StartedApp.reset()
    }

    @Test
    fun theSheetAndItsRowsCarryTheirLabels() {
        val host = PremiumHost.start()
        val sheet = RemoveWatermarkSheet()
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val text = { id: Int -> sheet.requireView().findViewById<TextView>(id).text.toString() }

        assertEquals("Remove the watermark", text(R.id.title))
        assertEquals(listOf("Go Premium", "No watermark on any of your photos"), listOf(text(R.id.earn_save_title_pro), text(R.id.earn_save_des_pro)))
        assertEquals(listOf("Watch an ad", "No watermark on this photo"), listOf(text(R.id.earn_save_title), text(R.id.earn_save_des)))
    }

    @Test
    fun watchAdRemovesTheWatermarkOnce() {
        val host = PremiumHost.start()
        var result: Bundle? = null
        // Registered before show, with the host as its lifecycle owner, so the sheet's result has
        // a listener when it is set.
        host.supportFragmentManager.setFragmentResultListener("RemoveWaterMarkBottomSheet", host) { _, bundle -> result = bundle }
        val sheet = RemoveWatermarkSheet()
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()

        sheet.requireView().findViewById<View>(R.id.watch_ads).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(AppUtils.isWatermarkDisabledByWatchAds)
        // result stays null if no bundle arrived, and then the comparison with true fails.
        assertEquals(true, result?.getBoolean("KEY_REMOVE_ONCE"))
        assertTrue(!sheet.isAdded)
    }
}

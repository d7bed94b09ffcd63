/*
 * Tests PremiumBottomSheet with no store available. The view model's loadingState reaches
 * APIError, the price text stays empty, and tapping close dismisses the sheet with a
 * "premium_result" fragment result whose "bundle_premium_result" is false.
 */
package app.premium

import android.os.Bundle
import android.view.View
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.PremiumHost
import testsupport.StartedApp

/** The super-erase premium sheet: with no store it offers nothing to buy, and closing it reports "not Pro". */
@RunWith(RobolectricTestRunner::class)
class PremiumBottomSheetTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun closingTheSheetWithNoStoreReportsNotPro() {
        val host = PremiumHost.start()
        var result: Bundle? = null
        // The listener is registered before the sheet is shown, so a result sent on close is
        // received. The host serves as its lifecycle owner.
        host.supportFragmentManager.setFragmentResultListener("premium_result", host) { _, bundle -> result = bundle }
        val sheet = PremiumBottomSheet()
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        PremiumHost.settle { sheet.viewModel.loadingState.value == PurchaseStatus.APIError }

        assertEquals(PurchaseStatus.APIError, sheet.viewModel.loadingState.value)
        assertEquals("", sheet.getBinding().priceDes.text.toString())

        sheet.requireView().findViewById<View>(R.id.close).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(sheet.isAdded)
        // The default of true makes a missing key fail. A null bundle gives null, which does not
        // equal false.
        assertEquals(false, result?.getBoolean("bundle_premium_result", true))
    }
}

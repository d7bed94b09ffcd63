package app.premium

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.async.AppUtils
import app.home.HomeActions
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AdContext
import testsupport.StartedApp
import java.time.Duration

/**
 * The premium page as PremiumPlanActivity joins it (its integrity check refuses under Robolectric,
 * so the page is shown in a plain host): opened from home's Pro icon, it finds no store here and so
 * offers no plan and leaves the user unpaid; closing it finishes the screen. A purchase that the store
 * reports (made by the test) makes the user Pro and shows the success popup.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPlanPageTest {
    @After
    fun resetTheStartedApp() {
        AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", false)
        StartedApp.reset()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun openFromHome(mode: ScreenMode): PremiumPlanActivity {
        val intent = PremiumPlanActivity.newIntent(compose.activity, "home_pro_icon", mode)
        val page = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).get()
        openAs(page, page.intent)
        compose.setContent { PremiumPlanPage(page) }
        page.viewModel.loadPlans()
        return page
    }

    @Test
    fun withNoStoreThePageOffersNoPlanAndTheUserStaysUnpaid() {
        val page = openFromHome(ScreenMode.LIMITED_DEAL)
        settle { page.viewModel.loadingState.value == PurchaseStatus.APIError || page.viewModel.state.value.billingPlans != null }

        assertTrue(page.viewModel.isLimitedDeal())
        assertEquals(PurchaseStatus.APIError, page.viewModel.loadingState.value)
        assertNull(page.viewModel.state.value.billingPlans)
        compose.onNodeWithText("Go Pro").assertExists()
        compose.onNodeWithTag("premium_continue").assertIsNotEnabled()

        compose.onNodeWithTag("premium_restore").performClick()
        settle { page.viewModel.loadingState.value == PurchaseStatus.HideLoading }
        compose.waitForIdle()
        assertNull(page.viewModel.state.value.subscription)
        assertFalse(AppUtils.ensureSynced())

        compose.onNodeWithTag("premium_close").performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPurchaseTheStoreReportsMakesTheUserPro() {
        val page = openFromHome(ScreenMode.NORMAL)
        // The store's answer, made by the test: a purchased plan, paired as the base view model pairs them.
        val purchase = Purchase("""{"productId":"pro_monthly","purchaseState":0,"purchaseToken":"token-1"}""", "")
        @Suppress("UNCHECKED_CAST")
        page.viewModel.updateItems(listOf(purchase to null) as List<app.model.BillingPlan>)
        settle { page.viewModel.state.value.subscription != null && AppUtils.ensureSynced() }

        assertEquals(true, page.viewModel.state.value.subscription?.isPro)
        assertTrue(AppUtils.ensureSynced())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}

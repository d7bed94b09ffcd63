package app.premium

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import ixvelio.app.remove.R
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.async.AppUtils
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AdContext
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * The premium page's actions (PremiumPlanActions) as the page joins them (its integrity check refuses
 * under Robolectric, so the page is shown in a plain host): the editors' tier popup, which waits for
 * the page's result, gets it once a purchase's success popup is confirmed; a caller that does not
 * wait gets none and the page stays; closing opens home first when the caller asked for it.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseResultToCallerTest {
    @After
    fun resetTheStartedApp() {
        AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", false)
        StartedApp.reset()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun open(source: String, openHomeAfterClose: Boolean = false): PremiumPlanActivity {
        val intent = PremiumPlanActivity.newIntent(compose.activity, source)
            .putExtra("should_open_home_screen_after_close", openHomeAfterClose)
        val page = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).get()
        openAs(page, page.intent)
        compose.setContent { PremiumPlanPage(page) }
        return page
    }

    /** The store reports a purchase (made by the test), and the user confirms the success popup. */
    private fun purchaseAndConfirm(page: PremiumPlanActivity) {
        val purchase = Purchase("""{"productId":"pro_monthly","purchaseState":0,"purchaseToken":"token-2"}""", "")
        @Suppress("UNCHECKED_CAST")
        page.viewModel.updateItems(listOf(purchase to null) as List<app.model.BillingPlan>)
        PremiumHost.settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(page.getString(R.string.popup_purchase_success_body), popup.findViewById<TextView>(android.R.id.message)?.text.toString())
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTierPopupGetsThePurchaseBack() {
        // as MainEditorActivity and MineBexActivity open it, for a result
        val page = open("select_tier_popup")
        purchaseAndConfirm(page)

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("select_tier_popup", shadowOf(page).resultIntent.getStringExtra("source"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aCallerThatDoesNotWaitGetsNoResultAndClosingOpensHomeWhenAsked() {
        val page = open("home_pro_icon", openHomeAfterClose = true)
        purchaseAndConfirm(page)
        assertFalse(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)

        compose.onNodeWithTag("premium_close").performClick()
        val home = shadowOf(page).nextStartedActivity
        assertEquals(HomeComposeActivity::class.java.name, home.component?.className)
        assertFalse(home.getBooleanExtra("bundle_should_open_premium", true))
        assertTrue(page.isFinishing)
    }
}

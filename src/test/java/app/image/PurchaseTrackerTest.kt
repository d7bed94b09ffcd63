/*
 * Tests PlanRepository's handling of a purchase the store reports, using a BillingClient subclass
 * as the store. buy sets the device's ANDROID_ID, puts the TestStore on the repository taken from
 * Koin, and feeds onPurchasesUpdated one unacknowledged pro_monthly purchase with token "token-9".
 * TestStore records every consume and answers it with a fixed code. With an OK answer, a
 * transaction for the device must reach the stub backend. With ITEM_NOT_OWNED, the backend must
 * record none. The consume answer, the report and the repository's sync finish asynchronously, so
 * settle polls until the expected end state.
 */
package app.image

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AdContext
import testsupport.StartedApp
import testsupport.StubBackend
import java.net.URL
import java.time.Duration

/**
 * The purchase tracker: a purchase the store reports (PlanRepository.onPurchasesUpdated) is
 * acknowledged (consumed) and, once the store took it, reported to the tracker
 * (tracker.appbackend.example's transaction.php, here the stub backend) with the device's signed
 * payload. The billing library finds no store under Robolectric; the store here is the test's.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTrackerTest {
    /**
     * Resets the started app after each test so repository and Koin state do not carry into the
     * next test.
     */
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /** A store that holds the test's purchase as paid, and answers a consume with [consumeAnswer]. */
    private class TestStore(val consumeAnswer: Int) : BillingClient() {
        // Tokens are recorded in call order, so a repeated consume would add a second entry and
        // fail the listOf("token-9") checks.
        val consumed = mutableListOf<String>()
        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
            consumed += params.purchaseToken
            // The answer arrives synchronously on the calling thread and echoes the consumed token
            // back.
            listener.onConsumeResponse(result(consumeAnswer), params.purchaseToken)
        }
        // Both overloads report OK with no purchases, so any refresh the repository asks the store
        // for finds nothing owned.
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())
        override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())
        // The store is always ready and connected, and startConnection finishes setup at once with
        // OK, so no connection wait or retry comes into play.
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = result(BillingResponseCode.OK)
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        override fun endConnection() {}
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = result(BillingResponseCode.OK)
        // These calls never invoke their listeners. The tests' path goes through consumeAsync
        // only.
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = Unit
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = Unit
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = Unit
        override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) = Unit
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = Unit
        // The dialog and in-app message calls all answer FEATURE_NOT_SUPPORTED.
        override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
        override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = Unit
        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = Unit
        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = Unit
        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = Unit
        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = Unit
    }

    /**
     * Runs the same loop as elsewhere, with a 20-second limit. It returns silently on timeout,
     * leaving the failure to the assertions that follow.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The store reports the paid purchase of pro_monthly on this device; returns the repository. */
    private fun buy(store: TestStore, device: String): PlanRepository {
        // The device id written here is also the deviceID in the backend query. This keeps each
        // test's transactions apart: device-7 and device-8.
        Settings.Secure.putString(AdContext.appContext().contentResolver, Settings.Secure.ANDROID_ID, device)
        val repository: PlanRepository = GlobalContext.get().get()
        // The store is swapped in before the purchase update, so the consume the update triggers
        // goes to this TestStore.
        repository.billingClient = store
        // The purchase JSON has purchaseState 0 and acknowledged false, and its signature is the
        // string "signed".
        val purchase = Purchase("""{"productId":"pro_monthly","purchaseState":0,"purchaseToken":"token-9","acknowledged":false}""", "signed")
        // The purchase is delivered the way the store would deliver it: an OK result with a single
        // purchase in the list.
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        return repository
    }

    /**
     * Performs a blocking GET on the stub backend's transaction endpoint for the device and
     * returns its "transactions" array. JSONObject throws if that key is absent.
     */
    private fun trackedTransactions(backend: StubBackend, device: String) =
        JSONObject(URL(backend.baseUrl + "hosts/tracker.appbackend.example/api/apps/transaction.php?deviceID=$device").readText())
            .getJSONArray("transactions")

    /**
     * The stub backend listens on port 8765, and use closes it when the test ends, including when
     * an assertion fails.
     */
    @Test
    fun aPaidPurchaseIsAcknowledgedAndReportedToTheTracker() = StubBackend.start(8765).use { backend ->
        val store = TestStore(BillingResponseCode.OK)
        val repository = buy(store, "device-7")

        // the tracker's report runs beside the sync that ends with the flag reset: wait for both
        settle { trackedTransactions(backend, "device-7").length() > 0 && !repository.CommonComponent2.value }

        // Exactly one consume was made, for the purchase's token.
        assertEquals(listOf("token-9"), store.consumed)
        // the tracker took it: its signature matched the fields sent
        val sent = trackedTransactions(backend, "device-7").getJSONObject(0)
        // The reported transaction carries the product id as sub_id and "android" as os.
        assertEquals("pro_monthly", sent.getString("sub_id"))
        assertEquals("android", sent.getString("os"))
        // Confirms that settle stopped on its condition and not on the 20-second limit.
        assertFalse(repository.CommonComponent2.value)
    }

    @Test
    fun aPurchaseTheStoreDoesNotTakeIsNotReported() = StubBackend.start(8765).use { backend ->
        val store = TestStore(BillingResponseCode.ITEM_NOT_OWNED)
        val repository = buy(store, "device-8")

        // No report is expected here, so the wait covers only the consume and the flag reset.
        settle { store.consumed.isNotEmpty() && !repository.CommonComponent2.value }

        assertEquals(listOf("token-9"), store.consumed)
        // The purchase stays in purchasesFlow after the refused consume. orEmpty turns a null
        // value into an empty list, so null also fails.
        assertTrue(repository.purchasesFlow.value.orEmpty().isNotEmpty())
        // No transaction reached the backend for device-8.
        assertEquals(0, trackedTransactions(backend, "device-8").length())
    }
}

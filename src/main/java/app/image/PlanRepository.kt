/*
 * Wraps the Play Billing client and publishes the store's purchases, plan products and configured
 * plans as StateFlows that start as null until the first read. The client is connected when the
 * lifecycle owner is created and ended when it is destroyed. connectClient lets only one
 * connection attempt run at a time, and the query methods call it first when the client is not
 * ready. loadProductDetails picks the ProductDetails or SkuDetails API and fills both _plans and
 * _productDetails. resolveMaxLevel waits for that product list and caches the user's level, while
 * store updates are published and then acknowledged on the shared scope.
 */
package app.image

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import product.PlanProduct
import product.toPlanProduct
import integrity.ApiService
import util.logMessageWithException
import util.logThrowable

class PlanRepository(
    val context: Context,
    appConfig: AppConfig,
    val listener: ApiService,
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    var billingClient: BillingClient? = null
    /**
     * SupervisorJob keeps one failed launch (a load, sync or acknowledgement) from cancelling the
     * others; work runs on Dispatchers.Default unless a method switches context.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _purchases = MutableStateFlow<List<Purchase>?>(null)
    private val _productDetails = MutableStateFlow<List<PlanProduct>?>(null)
    private val _plans = MutableStateFlow<List<app.model.BillingPlan>?>(null)

    private val _isConnecting = MutableStateFlow(false)

    /** True while a connection attempt to the billing service is in progress */
    private val _needsReconnect = MutableStateFlow(false)

    /**
     * -1 means the level has not been computed yet; any other value is a cached result from
     * resolveMaxLevel.
     */
    private var maxLevelPrimed: Int = -1

    /** The purchases last read from the store; null until the first read. */
    val purchases: StateFlow<List<Purchase>?> get() = _purchases
    /**
     * purchaseState, purchaseFlow and purchasesFlow all expose the same _purchases flow;
     * purchasesFlow is typed MutableStateFlow, so holders of it can also write the value.
     */
    val purchaseState: StateFlow<List<Purchase>?> get() = _purchases

    /** The plan products last read from the store; null until the first read. */
    val productState: StateFlow<List<PlanProduct>?> get() = _productDetails

    /** The configured plans with the store's product (or sku) details last read; null until the first read. */
    val plansState: StateFlow<List<app.model.BillingPlan>?> get() = _plans
    val productDetailsFlow: StateFlow<List<app.model.BillingPlan>?> get() = _plans
    val purchaseFlow: StateFlow<List<Purchase>?> get() = _purchases
    val purchasesFlow: MutableStateFlow<List<Purchase>?> get() = _purchases

    /** True while purchases of the last store update are being acknowledged (acknowledgePurchases). */
    val CommonComponent2 = MutableStateFlow(false)

    /** Reports an acknowledged purchase of [clientId] (its product) to the purchase tracker. */
    suspend fun submitDeviceHash(clientId: String) = DeviceHashSubmitter(this, clientId).submit()

    /** Reads the store's product details and purchases again. */
    fun refreshState() = refreshOnStart()

    /** The user's plan level: the highest level among owned plan products, 0 when none is owned. */
    suspend fun fetchUserState(): Int = resolveMaxLevel()

    /** True when the billing service is connected, so the store's purchases can be checked. */
    suspend fun isPurchaseCheckNeeded(): Boolean = connectClient()

    override fun onCreate(owner: LifecycleOwner) {
        // Launched in the owner's lifecycleScope, so the connection attempt is cancelled if the
        // owner is destroyed first.
        owner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
               connectClient()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The connection is ended only when the client reports ready; resetting _purchases to null
        // returns collectors to the "not yet read" state.
        if (isClientReady()) {
            billingClient?.endConnection()
            billingClient = null
            _purchases.update { null }
        }
    }

    fun isClientReady() = billingClient?.isReady == true

    suspend fun resolveMaxLevel(): Int {
        // After the first computed value, later calls return the cache, and later product updates
        // do not change it.
        if (maxLevelPrimed != -1) return maxLevelPrimed

        val subs = AppConfig.getPremiumPlans().orEmpty().map { it.productId.orEmpty() }.filter { it.isNotEmpty() }
        if (subs.isEmpty()) {
            maxLevelPrimed = 0
            return maxLevelPrimed
        }
        // Suspends until loadProductDetails has published a non-null list.
        val list = _productDetails.filter { it != null }.first()
        // The highest level among subscribed products, floored at 0: subscribed levels 1 and 3
        // give 3, a single level -2 gives 0, and no subscribed product makes maxOfOrNull null,
        // which also gives 0.
        maxLevelPrimed = list?.filter { it.isSubscribed }?.maxOfOrNull { it.level }?.coerceAtLeast(0) ?: 0
        return maxLevelPrimed
    }

    private suspend fun loadProductDetails() {
        if (!isClientReady()) connectClient()
        val client = billingClient
        val plans = AppConfig.getPremiumPlans().orEmpty()
        val ids = ArrayList(plans.mapNotNull { it.productId })
        // Owned product ids come from whatever _purchases holds now; in refreshOnStart,
        // syncPurchases runs concurrently and may not have finished yet.
        val owned = _purchases.value.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { it.products }
        // Falls back to SkuDetails when the client cannot query ProductDetails
        val list = if (client != null &&
            client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode ==
            BillingClient.BillingResponseCode.OK
        ) {
            coroutineScope {
                val details = productDetails(BillingClient.ProductType.SUBS, ids)?.productDetailsList.orEmpty()
                // Each detail is paired with the configured plan of the same product id, or with
                // null when no configured plan matches.
                _plans.update { details.map { d -> app.model.BillingPlan(plans.find { it.productId == d.productId }, product = d) } }
                details.map { it.toPlanProduct(owned) }
            }
        } else {
            coroutineScope {
                val details = querySkuDetails(BillingClient.SkuType.SUBS, ids)?.skuDetailsList.orEmpty()
                _plans.update { details.map { d -> app.model.BillingPlan(plans.find { it.productId == d.sku }, sku = d) } }
                details.map { it.toPlanProduct(owned) }
            }
        }
        // Set after _plans, so a collector of productState that then reads plansState sees the
        // plans of the same load.
        _productDetails.update { list }
    }

    suspend fun connectClient(): Boolean {
        // Wait for a connection attempt that is already running
        if (_needsReconnect.value) {
            // A second caller waits here until the running attempt finishes, then rechecks
            // readiness below instead of starting another connection.
            _needsReconnect.filter { !it }.first()
        }
        return suspendCancellableCoroutine { cont ->
            val client = billingClient
            // A closed client cannot be reconnected, so a new one is built with this repository as
            // its purchase listener.
            if (client == null || client.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
            }
            if (billingClient?.isReady == true) {
                cont.resume(true)
            } else {
                _needsReconnect.update { true }
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(br: BillingResult) {
                        _needsReconnect.update { false }
                        // isActive stops a second resume if the service disconnects after setup
                        // has already resumed the caller.
                        if (cont.isActive) {
                            cont.resume(br.responseCode == BillingClient.BillingResponseCode.OK)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        _needsReconnect.update { false }
                        if (cont.isActive) {
                            cont.resume(false)
                        }
                    }
                })
            }
        }
    }

    suspend fun syncPurchases() = coroutineScope {
        // Only in-app purchases are queried here, and the result replaces the whole _purchases
        // list.
        handlePurchases(queryPurchasesByType(BillingClient.ProductType.INAPP))
    }

    /**
     * The value is published from a coroutine on scope, so it lands after this call returns; a
     * null list clears _purchases.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases != null && purchases != _purchases.value) {
            scope.launch { _purchases.update { purchases } }
            return
        }
        scope.launch { _purchases.update { purchases } }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // On OK with a null list, _purchases is cleared and no acknowledgement is launched.
            handlePurchases(purchases)
            purchases?.let { scope.launch { acknowledgePurchases(this@PlanRepository, it) } }
        } else {
            logThrowable(Throwable("onPurchasesUpdated: $responseCode -- ${billingResult.debugMessage}"))
            // The first product id of the first purchase, or an empty string when there is no
            // purchase or product.
            val skuDetails = purchases?.firstOrNull()?.products.orEmpty().firstOrNull().orEmpty()
            com.bumptech.glide.e_2.V(responseCode, skuDetails).s()
        }
    }

    suspend fun queryPurchasesByType(@BillingClient.ProductType type: String): List<Purchase> {
        // The result of the connection attempt is not checked; a null client yields an empty list.
        if (!isClientReady()) connectClient()
        return withContext(Dispatchers.IO) {
            billingClient?.queryPurchasesAsync(type)?.purchasesList.orEmpty()
        }
    }

    suspend fun productDetails(
        @BillingClient.ProductType type: String,
        list: ArrayList<String>
    ): ProductDetailsResult? {
        // An empty id list returns an empty result without contacting the client.
        if (list.isEmpty()) return ProductDetailsResult(BillingResult(), emptyList())
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            list.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
        ).build()
        return withContext(Dispatchers.IO) {
            // Null when no client exists.
            billingClient?.queryProductDetails(params)
        }
    }

    @Suppress("DEPRECATION")
    suspend fun querySkuDetails(
        @BillingClient.SkuType type: String,
        list: ArrayList<String>
    ): SkuDetailsResult? {
        // Unlike productDetails, this query runs on the Main dispatcher.
        return if (list.isEmpty()) SkuDetailsResult(BillingResult(), emptyList()) else withContext(Dispatchers.Main) {
            billingClient?.querySkuDetails(
                SkuDetailsParams.newBuilder().setSkusList(list)
                    .setType(type).build()
            )
        }
    }

    fun refreshOnStart() {
        // Product loading and purchase sync run as independent concurrent coroutines, so either
        // may finish first.
        scope.launch { loadProductDetails() }
        scope.launch { syncPurchases() }
    }

    fun launchPurchase(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isClientReady()) {
            logMessageWithException("launchBillingFlow", Exception("launchBillingFlow: BillingClient is not ready"))
            // A connection is started in the background so a later call can succeed, while this
            // call returns response code -1 at once.
            scope.launch { connectClient() }
            return BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("BillingClient is not ready").build()
        }
        // isClientReady being true implies billingClient is non-null here.
        return billingClient!!.launchBillingFlow(activity, params)
    }

}

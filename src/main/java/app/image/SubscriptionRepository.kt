/*
 * Keeps local subscription state in step with the backend and the "sign_in_firebase" Firebase app.
 * After reauthenticate succeeds, awaitWithTimeout fetches a fresh ID token, loads user info with
 * it and passes both to syncSubscriptionState, which judges each plan's expiry against
 * getServerTime and writes preferences. A missing token, like sign-out, resets the pro flag,
 * expiry and stored JWT.
 */
package app.image

import android.app.Activity
import app.async.AppUtils
import prefs.AdContext
import app.network.safeApiCall
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import integrity.ApiService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import media.subscriptionStatusDataStoreHelper
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.UserInfo
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class SubscriptionRepository(
    private val api: ApiService,
    private val clock: timesource.TimeSource
) {
    fun getServerTime(): Long {
        // Sync the clock once when no time is available yet
        return clock.lastSavedMillis() ?: run {
            clock.source.refresh()
            // If refreshing still leaves nothing saved, the device's own clock is used.
            clock.lastSavedMillis() ?: System.currentTimeMillis()
        }
    }

    /**
     * The JWT goes out as a Bearer header; an API error, or a success without user data, yields
     * null.
     */
    suspend fun fetchUserInfo(jwt: String): UserInfo? {
        val response = safeApiCall { api.fetchUserInfo("Bearer $jwt") }
        return when (response) {
            is CustomResult.Success -> {
                response.data.userData?.user
            }

            is CustomResult.Error -> null
        }
    }

    /**
     * Unlike fetchUserInfo, the JWT is sent without a Bearer prefix; errors yield null.
     */
    suspend fun fetchPaymentUpdateUrl(jwt: String): String? {
        val response = safeApiCall { api.getSubscription(jwt) }

        return when (response) {
            is CustomResult.Success -> {
                // Update was successful
                response.data.updateUrl
            }

            is CustomResult.Error -> null
        }
    }

    suspend fun syncSubscriptionState(user: UserInfo, token: String) {
        AppUtils.saveJwtToken(token)

        val subscriberV1=user.subscriber
        // Expiry is in seconds and is converted before comparing, e.g. 1700000000 becomes
        // 1700000000000 ms; a missing subscriber or expiry counts as inactive.
        val isFinishV1 = subscriberV1?.let {
            (it.expireDate?.let { date -> TimeUnit.SECONDS.toMillis(date.toLong()) } ?: 0L) > getServerTime()
        } ?: false

        val subscriber = user.subscriberV2
        // V2 must also be on a package other than "free".
        val isFinishV2 = subscriber?.let {
            (it.expiresDate?.let { date -> TimeUnit.SECONDS.toMillis(date.toLong()) } ?: 0L) > getServerTime() && it.subPackage!= "free"
        } ?: false

        val isPro = isFinishV1 || isFinishV2
        AppUtils.setBooleanPreferenceAsync(isPro)
        // The AppSumo flag is stored as true only for an active V2 plan.
        val isAppsumo = if (isFinishV2) {
            AppUtils.booleanOrFalse(user.subscriberV2?.isFromAppsumo())
        } else {
            false
        }
        AdContext.get().subscriptionStatusDataStoreHelper.savePurchaseTokenStatus(isAppsumo)

        AppUtils.putStringPref(
            AdContext.get(),
            "USER_ID",
            user.userId ?: ""
        )

        AppUtils.putBooleanPref(
            AdContext.get(),
            "IS_PRICING_PLAN_V2",
            isFinishV2
        )

        // In the branches below, an active V1 plan takes precedence and stores its own URL,
        // subscription ID and expiry; with no active plan only the subscription ID is cleared
        // here, leaving the stored expiry as it was.
        if (isFinishV1) {
            AppUtils.putStringPref(
                AdContext.get(),
                "UPDATE_PAYMENT_URL",
                subscriberV1?.updateUrl ?: ""
            )
            AppUtils.putStringPref(
                AdContext.get(),
                "WEB_SUBSCRIPTION_ID",
                subscriberV1?.subscriptionId ?: ""
            )
            val expireTime = subscriberV1?.expireDate?.let {
                TimeUnit.SECONDS.toMillis(
                    it.toLong()
                )
            } ?: 0L
            AppUtils.setLongPreferenceAsync(expireTime)
        } else if (!isFinishV2) {
            AppUtils.putStringPref(AdContext.get(), "WEB_SUBSCRIPTION_ID", "")
        } else {
            // Only AppSumo users get a fixed payment-update URL here; other V2 users keep whatever
            // URL was stored earlier.
            if (AppUtils.booleanOrFalse(user.subscriberV2?.isFromAppsumo())) {
                AppUtils.putStringPref(AdContext.get(), "UPDATE_PAYMENT_URL", "https://appsumo.com/account/products/")
            }
            // Success - user has active subscription
            val expireTime = subscriber?.expiresDate?.let {
                TimeUnit.SECONDS.toMillis(
                    it.toLong()
                )
            } ?: 0L
            AppUtils.setLongPreferenceAsync(expireTime)
            AppUtils.putStringPref(
                AdContext.get(),
                "WEB_SUBSCRIPTION_ID",
                user.subscriberV2?.subscriptionId ?: ""
            )
        }
    }

    /**
     * The completion listener is scoped to the activity, so if the activity stops first the
     * coroutine is never resumed and the 30-second timeout returns false.
     */
    suspend fun reauthenticate(activity: Activity, credential: AuthCredential): Boolean {
        return AppUtils.booleanOrFalse(withTimeoutOrNull(30_000) {
            suspendCancellableCoroutine { continuation ->
                val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                auth.signInWithCredential(credential).addOnCompleteListener(activity) { task ->
                    continuation.resume(task.isSuccessful)
                }
            }
        })
    }

    /**
     * Null means sign-in failed or the refresh timed out.
     */
    suspend fun reauthenticateAndSync(activity: Activity, credential: AuthCredential): Unit? {
        val isSucess = reauthenticate(activity, credential)
        return if (isSucess) {
            awaitWithTimeout()
        } else {
            null
        }
    }

    /** The signed-in Firebase user's ID token, refreshed; null when nobody is signed in. */
    suspend fun getIdToken(): String? =
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser?.getIdToken(true)?.await()?.token

    suspend fun awaitWithTimeout() = withTimeoutOrNull(30_000) {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        val user = auth.currentUser
        // Refresh the ID token
        val r = user?.getIdToken(true)
        // No signed-in user or no token falls through to the reset below; a null user info instead
        // leaves stored state untouched.
        r?.await()?.token?.let {
            val userInfo = fetchUserInfo(it)
            userInfo.let {
                if (it != null) {
                    // The token task is already complete, so awaiting it again yields the same
                    // token, which is stored as the JWT.
                    syncSubscriptionState(it, r.await().token ?: "")
                }
            }
        } ?: run {
            AppUtils.setBooleanPreferenceAsync(false)
            AppUtils.setLongPreferenceAsync(0L)
            AppUtils.saveJwtToken("")
        }
    }

    /**
     * Clears the same three values as the no-token path in awaitWithTimeout.
     */
    suspend fun signOutFirebase() {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        auth.b()
        AppUtils.setBooleanPreferenceAsync(false)
        AppUtils.setLongPreferenceAsync(0L)
        AppUtils.saveJwtToken("")
    }

}

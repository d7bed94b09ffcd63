/*
 * Adds credentials to outgoing requests. For base-endpoint requests that lack them, it attaches
 * the stored access and integrity tokens. It first fetches and saves a new token when the stored
 * expiry is less than a minute away. Every request that reaches the end then gets a purchase token
 * header, plus a Firebase token header if a user is signed in to the named Firebase app. The saved
 * tokens are the ones TokenAuthenticator later compares against.
 */
package integrity

import android.app.Application
import app.async.AppUtils
import prefs.AdContext
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ixvelio.app.remove.R
import java.util.Calendar
import kotlin.coroutines.EmptyCoroutineContext

class TokenInterceptor(
    private val tokenManager: TokenManager,
    private val application: Application,
) : Interceptor {

    private fun isBaseEndpointRequest(request: Request): Boolean {
        // Matches when the base endpoint string appears anywhere in the URL, not only as its
        // prefix.
        return request.url.toString().contains(application.getString(R.string.base_endpoint))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.headers["Authorization"].isNullOrEmpty()) {
            if (isBaseEndpointRequest(request)) {
                // Expiry is kept in epoch milliseconds. A token expiring 30000 ms from now gives
                // 30000 < 60000 and is refreshed, as is any token already past its expiry.
                val isExpired = AppUtils.getLongPref(AdContext.application(), "ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().timeInMillis < 60000
                if (isExpired) {
                    val tokenResult = tokenManager.fetchAccessToken()
                    if (tokenResult == null) {
                        // A failed fetch sends the original request at once, so the integrity,
                        // purchase and Firebase headers below are not added to it.
                        return chain.proceed(request)
                    }
                    builder.addHeader("Authorization", "Bearer " + tokenResult.token)
                    AppUtils.putStringPref(AdContext.application(), "ACCESS_TOKEN", tokenResult.token)
                    AppUtils.putLongPref(AdContext.application(), "ACCESS_TOKEN_EXPIRED_AT", tokenResult.expiredAt)
                } else {
                    val accessToken = AppUtils.getStringPref(AdContext.application(), "ACCESS_TOKEN") ?: ""
                    builder.addHeader("Authorization", "Bearer $accessToken")
                }
            }
        }

        if (request.headers["X-INTEGRITY-TOKEN"].isNullOrEmpty()) {
            if (isBaseEndpointRequest(request)) {
                val isExpired = AppUtils.getLongPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().timeInMillis < 60000
                if (isExpired) {
                    val tokenResult = runBlocking(EmptyCoroutineContext) { tokenManager.fetchIntegrityToken() }
                    // Unlike the access token, a failed integrity fetch just leaves this header
                    // off, and the request continues.
                    if (tokenResult != null) {
                        builder.addHeader("X-INTEGRITY-TOKEN", "Bearer " + tokenResult.token)
                        AppUtils.putStringPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN", tokenResult.token)
                        AppUtils.putLongPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", tokenResult.expiredAt)
                    }
                } else {
                    val integrityToken = AppUtils.getStringPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN") ?: ""
                    builder.addHeader("X-INTEGRITY-TOKEN", "Bearer $integrityToken")
                }
            }
        }
        // add other headers
        val purchaseToken = AppUtils.getStringPref(AdContext.application(), "PURCHASE_TOKEN")
        builder.addHeader("X-PURCHASE-TOKEN", purchaseToken ?: "")
        // getInstance throws if no Firebase app with this name has been initialised.
        val firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        if (firebaseAuth.currentUser != null) {
            val firebasePreference = AppUtils.getStringPref(AdContext.application(), "FIREBASE_JWT_TOKEN")
            builder.addHeader("X-FIREBASE-TOKEN", firebasePreference ?: "")
        }
        return chain.proceed(builder.build())
    }
}

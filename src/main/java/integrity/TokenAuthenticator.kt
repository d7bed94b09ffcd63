/*
 * Decides how OkHttp retries a rejected request, using credentials kept in shared preferences. If
 * the stored tokens differ from the ones sent, it retries with them. Otherwise it gives up after
 * one retry, fetches whichever integrity or access token had expired by the last request time,
 * saves it under the keys TokenInterceptor reads, and resends with the new headers.
 */
package integrity

import app.async.AppUtils
import app.model.TokenResult
import prefs.AdContext
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Route
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

class TokenAuthenticator(
    private val tokenManager: TokenManager,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Locking on the authenticator makes concurrent rejections refresh one at a time, so a
        // later caller sees the saved tokens and takes the mismatch branch instead of fetching
        // again.
        synchronized(this) {
            // If the stored tokens differ from the ones the request was sent with,
            // retry the request with the stored tokens.
            val responseToken = response.request.headers["Authorization"]?.removePrefix("Bearer")?.trim() ?: ""
            val responseIntegrityToken = response.request.headers["X-INTEGRITY-TOKEN"]?.removePrefix("Bearer")?.trim() ?: ""
            val accessToken = AppUtils.getStringPref(AdContext.application(), "ACCESS_TOKEN") ?: ""
            val integrityToken = AppUtils.getStringPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN") ?: ""
            if (accessToken != responseToken || integrityToken != responseIntegrityToken) {
                val reqBuilder = response.request.newBuilder()
                reqBuilder.removeHeader("Authorization")
                reqBuilder.addHeader("Authorization", "Bearer $accessToken")
                reqBuilder.removeHeader("X-INTEGRITY-TOKEN")
                reqBuilder.addHeader("X-INTEGRITY-TOKEN", "Bearer $integrityToken")
                return reqBuilder.build()
            }

            // Give up if the request has already been retried.
            val count = generateSequence(response) { it.priorResponse }.count()
            // The sequence counts this response plus each earlier one. A first rejection gives 1
            // and proceeds, while a rejection of the retried request gives 2 and returns null. The
            // mismatch check above runs before this limit.
            if (count > 1) return null
            tokenManager.settings.source.refresh()
            // If no timestamp is known after a refresh, the source is refreshed once more. Failing
            // that, the current time is used, so any token whose stored expiry has passed counts
            // as expired.
            val requestTimestamp = tokenManager.settings.lastRequestTimestamp ?: run {
                tokenManager.settings.source.refresh()
                tokenManager.settings.lastRequestTimestamp
            } ?: System.currentTimeMillis()
            var newIntegrityToken: TokenResult? = null
            var newAccessToken: TokenResult? = null
            if (requestTimestamp >= AppUtils.getLongPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT")) {
                // fetchIntegrityToken suspends, so runBlocking holds this OkHttp thread until it
                // finishes; fetchAccessToken below is called directly.
                newIntegrityToken = runBlocking(EmptyCoroutineContext) { tokenManager.fetchIntegrityToken() }
                newIntegrityToken?.let {
                    AppUtils.putStringPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN", it.token)
                    AppUtils.putLongPref(AdContext.application(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", it.expiredAt)
                }
            }
            if (requestTimestamp >= AppUtils.getLongPref(AdContext.application(), "ACCESS_TOKEN_EXPIRED_AT")) {
                newAccessToken = tokenManager.fetchAccessToken()
                newAccessToken?.let {
                    AppUtils.putStringPref(AdContext.application(), "ACCESS_TOKEN", it.token)
                    AppUtils.putLongPref(AdContext.application(), "ACCESS_TOKEN_EXPIRED_AT", it.expiredAt)
                }
            }
            // If nothing was fetched, the same request is resent unchanged, and the count check
            // stops it at the next rejection.
            if (newIntegrityToken == null && newAccessToken == null) return response.request.newBuilder().build()
            // Add new header to rejected request and retry it
            val reqBuilder = response.request.newBuilder()
            newAccessToken?.let {
                reqBuilder.removeHeader("Authorization")
                reqBuilder.addHeader("Authorization", "Bearer " + it.token)
            }
            newIntegrityToken?.let {
                reqBuilder.removeHeader("X-INTEGRITY-TOKEN")
                reqBuilder.addHeader("X-INTEGRITY-TOKEN", "Bearer " + it.token)
            }
            return reqBuilder.build()
        }
    }
}

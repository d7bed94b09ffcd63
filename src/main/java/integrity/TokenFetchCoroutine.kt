/*
 * Extension on TokenManager that fetches a Play Integrity token and sends it to the backend
 * through tokenRequester. It then turns the reply into a TokenResult, and each stage logs any
 * exception and returns null.
 */
package integrity

import logging.ErrorLogger
import ixvelio.app.remove.network.model.TokenResponse
import app.model.TokenResult
import java.util.concurrent.TimeUnit

suspend fun TokenManager.fetchToken(): TokenResult? {
    val integrityToken = try {
        integrityFetcher.fetchIntegrityToken()
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        return null
    }
    val response = try {
        tokenRequester.verify(integrityToken)
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        return null
    }
    // A missing body gives null. The expiry arrives in seconds and is kept in milliseconds, so
    // 1,800 becomes 1,800,000.
    return try {
        (response.body() as TokenResponse?)?.let {
            TokenResult(
                it.token,
                TimeUnit.SECONDS.toMillis(it.expiredAtInSeconds)
            )
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        null
    }
}

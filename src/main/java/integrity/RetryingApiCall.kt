/*
 * Runs a Retrofit call, maps each outcome to a fixed result code and retries a socket timeout
 * once. HTTP responses without a usable body give 1400, and non-2xx responses also carry the real
 * status and any numeric Retry-After value. Timeouts and refused connections give 1500, unknown
 * hosts and TLS failures give 1600, and other exceptions give 1400.
 */
package integrity

import logging.ErrorLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult

internal suspend inline fun <T : Any> retryingApiCall(block: suspend () -> Response<T>): CustomResult<T> {
    var retryCount = 0
    // With maxRetries 1 the block runs at most twice: attempt 0 times out and raises retryCount to
    // 1, then attempt 1 times out and meets the retryCount == maxRetries return.
    val maxRetries = 1
    while (retryCount <= maxRetries) {
        try {
            val data = block()
            val okHttpResponse = data.raw()
            val success = okHttpResponse.isSuccessful
            val message = okHttpResponse.message
            val errorBody = data.errorBody()
            if (success) {
                val body = data.body()
                if (body != null) {
                    return CustomResult.Success(body)
                } else {
                    return CustomResult.Error(
                        1400,
                        Exception(message),
                        null,
                        null,
                        errorBody?.string()
                    )
                }
            } else {
                // Retry-After is parsed as a plain number, so a value in date form fails
                // toLongOrNull and is passed as null.
                return CustomResult.Error(
                    1400,
                    Exception(message),
                    okHttpResponse.code,
                    okHttpResponse.headers["retry-after"]?.let { retryAfterValue ->
                        retryAfterValue.toLongOrNull()
                    },
                    errorBody?.string()
                )
            }
        } catch (cause: SocketTimeoutException) {
            ErrorLogger.logError(cause)
            if (retryCount == maxRetries) {
                return CustomResult.Error(1500, cause)
            }
            retryCount += 1
        } catch (cause: UnknownHostException) {
            // No retry here, because only the SocketTimeoutException handler increments
            // retryCount.
            ErrorLogger.logException(cause)
            return CustomResult.Error(1600, cause)
        } catch (cause: javax.net.ssl.SSLException) {
            ErrorLogger.logException(cause)
            return CustomResult.Error(1600, cause)
        } catch (cause: java.net.ConnectException) {
            ErrorLogger.logException(cause)
            return CustomResult.Error(1500, cause)
        } catch (cause: CancellationException) {
            // Caught before the generic Exception handler, which would otherwise swallow it, so
            // that cancellation still reaches the coroutine.
            throw cause
        } catch (cause: Exception) {
            ErrorLogger.logError(cause)
            return CustomResult.Error(1400, cause)
        }
    }
    val ex = Exception("Unable to execute api call")
    ErrorLogger.logError(ex)
    return CustomResult.Error(0, Exception("Unable to execute api call"))
}

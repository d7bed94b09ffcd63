/*
 * Runs a Retrofit call and folds every outcome into a CustomResult: a 2xx response with a body
 * becomes Success, any other response becomes Error with the HTTP status and error body text, and
 * a thrown exception is logged and becomes Error with code 0.
 */
package integrity

import app.async.BitmapUtils
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException
import ixvelio.app.remove.network.model.CustomResult

internal suspend inline fun <T : Any> apiCallWrapper(block: suspend () -> Response<T>): CustomResult<T> {
    try {
        val data = block()
        val okHttpResponse = data.raw()
        val success = okHttpResponse.isSuccessful
        val message = okHttpResponse.message
        val errorBody = data.errorBody()
        // isSuccessful holds for codes 200 to 299, so a 204 with no body still ends in the
        // null-body Error branch.
        if (success) {
            val body = data.body()
            if (body != null) {
                return CustomResult.Success(body)
            } else {
                return CustomResult.Error(
                    okHttpResponse.code,
                    Exception(message),
                    null, null, errorBody?.string()
                )
            }
        } else {
            return CustomResult.Error(
                okHttpResponse.code, Exception(message),
                null, null, errorBody?.string()
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being turned into an Error
        // result.
        throw e
    } catch (e: Exception) {
        BitmapUtils.logMessage("end api call " + System.currentTimeMillis())
        BitmapUtils.logThrowable(e)
        return CustomResult.Error(0, e)
    }
}

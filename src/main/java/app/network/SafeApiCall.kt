package app.network

import integrity.retryingApiCall
import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response

/**
 * Runs one API call and wraps its answer in a [CustomResult] (see [retryingApiCall]): the body on
 * success, else an error with its code, HTTP status, retry delay and error body.
 */
suspend fun <T : Any> safeApiCall(block: suspend () -> Response<T>): CustomResult<T> = retryingApiCall(block)

/** The same for a request job whose answer is a Retrofit [Response] of any body type. */
suspend fun runRequest(job: suspend () -> Any?): CustomResult<Any> = retryingApiCall {
    @Suppress("UNCHECKED_CAST")
    job() as Response<Any>
}

/** The API-call wrappers under the holder name the tools call them through. */
object StringResources {
    suspend fun <T : Any> safeApiCall(block: suspend () -> Response<T>): CustomResult<T> = retryingApiCall(block)

    /** The same, under the name the collage's background list calls it by. */
    suspend fun <T : Any> safeCall(block: suspend () -> Response<T>): CustomResult<T> = retryingApiCall(block)

    @JvmName("safeApiCallJob")
    suspend fun safeApiCall(job: suspend () -> Any?): CustomResult<Any> = runRequest(job)
}

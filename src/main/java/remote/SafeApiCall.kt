package remote

import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response

/** Runs one API call and wraps its answer (see [app.network.safeApiCall]). */
suspend fun <T : Any> safeApiCall(block: suspend () -> Response<T>): CustomResult<T> = app.network.safeApiCall(block)

/*
 * Runs one fetch of the held request through the executor, with 0 as the second argument, and
 * returns the result unchanged.
 */
package app.imageloader

import request.FailedResult
import request.LoadRequest
import request.LoadResult

class ImageFetchContinuation(
    private val fetcher: RequestExecutor,
    private val request: LoadRequest,
) {

    suspend fun run(): LoadResult {
        val d = fetcher.fetch(request, 0)
        if (d as? FailedResult != null) {
            fetcher::class.java
        }

        return d
    }
}

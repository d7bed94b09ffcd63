package api

import ixvelio.app.remove.network.model.CustomResult

/** The API-call wrapper under the holder name the text scan calls it through (see app.network.runRequest). */
object StringResources {
    suspend fun callApi(job: suspend () -> Any?): CustomResult<Any> = app.network.runRequest(job)
}

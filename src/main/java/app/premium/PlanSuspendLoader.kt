/*
 * Returns the raw fetchIpInfo() result as Any?, so callers must cast it.
 */
package app.premium

import integrity.ApiService

class PlanSuspendLoader(private val source: ApiService) {
    suspend fun run(): Any? = source.fetchIpInfo()
}

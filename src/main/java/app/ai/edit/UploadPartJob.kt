/*
 * Passes one part body straight to the service's remote restore call.
 */
package app.ai.edit

import yq.c0_2

class UploadPartJob(
    private val service: ImageRestorer,
    private val partBody: c0_2
) {
    suspend fun run(): Any? = service.remoteApi.restoreImage(partBody)
}

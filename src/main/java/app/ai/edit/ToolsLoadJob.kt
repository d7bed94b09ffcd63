/*
 * Passes the multipart request to the owner's createSkyMask endpoint when invoked.
 */
package app.ai.edit

import yq.c0_2

class ToolsLoadJob(
    val owner: SkyRepository,
    val request: c0_2
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return owner.api.createSkyMask(request)
    }
}

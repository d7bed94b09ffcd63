/*
 * Sends the multipart request to the owner's removeBackground endpoint when invoked.
 */
package app.ai.edit

import yq.c0_2

class ImageUploadJob(
    val owner: BackgroundRemover,
    val request: c0_2
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return owner.api.removeBackground(request)
    }
}

/*
 * Gathers the two parts of an object-scan request: the session id as a form part and the preview
 * image as a file part.
 */
package ixvelio.app.remove.network.model

import v7.createFilePart
import v7.createFormPart
import yq.c0_2
import yq.e_2
import yq.k0_2
import java.io.File

data class ScanObjectModel(
    var sessionId: c0_2? = null,
    var originalPreviewImage: c0_2? = null,
) {
    fun setSessionId(sessionId: String) { this.sessionId = createFormPart("session_id", sessionId) }
    fun setOriginalPreviewImage(processingImageFile: File) {
        originalPreviewImage = createFilePart(
            "original_preview_image", processingImageFile.name,
            k0_2.a(processingImageFile, e_2.e("image/*"))
        )
    }
}

/*
 * Gathers the parts of a save-large-image request: a session id and three file parts for the
 * original image, preview image and preview mask. Each setter converts its input and overwrites
 * the matching field. Any part whose setter is never called stays null, so callers fill the fields
 * step by step before sending.
 */
package ixvelio.app.remove.network.model

import com.bytedance.sdk.openadsdk.core.video.b.bJ.NBEVgezo
import com.mbridge.msdk.videocommon.view.rpKW.OIfPOkyva
import ql.fileToRequestBody
import v7.createFormPart
import yq.c0_2
import java.io.File

data class SaveLargeImageModel(
    var sessionId: c0_2? = null,
    var originalImage: c0_2? = null,
    var previewImage: c0_2? = null,
    var maskBase: c0_2? = null,
) {
    /**
     * Wraps the raw id as a form part under the session_id field name.
     */
    fun setSessionId(sessionId: String) { this.sessionId = createFormPart("session_id", sessionId) }

    fun setOriginalImageFile(file: File) {
        originalImage = file.fileToRequestBody(ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File) {
        previewImage = file.fileToRequestBody(PREVIEW_IMAGE)
    }

    fun setPreviewMask(file: File) {
        maskBase = file.fileToRequestBody(PREVIEW_MASK)
    }

    override fun toString(): String {
        return "SaveLargeImageModel(sessionId=" + sessionId + NBEVgezo.XnqmyPmcY + originalImage +
            ", previewImage=" + previewImage + ", maskBase=" + maskBase + OIfPOkyva.DHSfTvMIYhbcaL
    }

    /**
     * Field names under which each file part is built.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }
}

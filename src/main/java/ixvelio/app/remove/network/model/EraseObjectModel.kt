/*
 * Collects the multipart parts for an object-erase request. Each setter turns a file, string or
 * mask list into a FileRequestBody and stores it in the matching field. File masks go through
 * ButtonHelpers.toRequestBody and strings through UploadDialogCompanion.createPart, each tagged
 * with its part name. Every field starts null, setters can run in any order, and calling one again
 * replaces its part.
 */
package ixvelio.app.remove.network.model

import app.upload.ButtonHelpers
import upload.UploadDialogCompanion
import json.GsonContainer as SwipeIndicatorView
import http.FileRequestBody
import java.io.File

data class EraseObjectModel(
    var originalSessionId: FileRequestBody? = null,
    var sessionId: FileRequestBody? = null,
    var originalImage: FileRequestBody? = null,
    var maskBase: FileRequestBody? = null,
    var maskBrush: FileRequestBody? = null,
    var maskObjects: FileRequestBody? = null,
    var maskText: FileRequestBody? = null,
    var maskWire: FileRequestBody? = null,
    var invokeSd: Boolean = false,
) {
    /**
     * Part names the setters attach to their bodies.
     */
    companion object {
        const val MASK_BASE = "mask_base"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
        const val MASK_TEXT = "mask_text"
        const val MASK_WIRE = "mask_wire"
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
    }

    fun setMaskBase(maskBaseFile: File) {
        maskBase = ButtonHelpers.toRequestBody(maskBaseFile, MASK_BASE)
    }

    fun setMaskBrush(maskBrushFile: File) {
        maskBrush = ButtonHelpers.toRequestBody(maskBrushFile, MASK_BRUSH)
    }

    /**
     * The selected masks are sent as one JSON text part rather than as separate files.
     */
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val str = SwipeIndicatorView().toJson(selectedMasks)
        maskObjects = UploadDialogCompanion.createPart(MASK_OBJECTS, str)
    }

    fun setMaskText(maskFile: File) {
        maskText = ButtonHelpers.toRequestBody(maskFile, MASK_TEXT)
    }

    fun setMaskWire(maskFile: File) {
        maskWire = ButtonHelpers.toRequestBody(maskFile, MASK_WIRE)
    }

    /**
     * The part is named original_preview_image but is stored in originalImage.
     */
    fun setOriginalPreviewImage(processingImageFile: File) {
        originalImage = ButtonHelpers.toRequestBody(processingImageFile, ORIGINAL_PREVIEW_IMAGE)
    }

    /**
     * This part name and the session_id one are inline strings, not companion constants.
     */
    fun setOriginalSessionId(sessionId: String) {
        this.originalSessionId = UploadDialogCompanion.createPart("original_session_id", sessionId)
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = UploadDialogCompanion.createPart("session_id", sessionId)
    }
}

/*
 * Uploads an image with a zoom factor, choosing the premium or standard zoom endpoint. Both
 * branches build the same two parts and pass null for the last two arguments.
 */
package app.ai.edit

import app.async.AppUtils
import helpers.ButtonHelpers
import java.io.File

class ZoomImageJob(
    val owner: ZoomRepository,
    val zoomFactor: Int?,
    val file: File
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Premium users are served by a separate endpoint
        if (AppUtils.isPremium()) {
            val apiService = owner.api
            // A null zoomFactor is sent as the text "null", because toString on a null Int gives
            // that string.
            val factorPart = v7.j.k("zoom_factor", zoomFactor.toString())
            val imagePart = ButtonHelpers.toImagePart(file, "input_image")
            return apiService.zoomImagePremium(factorPart, imagePart, null, null)
        } else {
            val apiService = owner.api
            val factorPart = v7.j.k("zoom_factor", zoomFactor.toString())
            val imagePart = ButtonHelpers.toImagePart(file, "input_image")
            return apiService.zoomImage(factorPart, imagePart, null, null)
        }
    }
}

/*
 * Gson-mapped result of an image-enhancement request: output images, per-face results, face and
 * model counts, and an optional error string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class EnhanceImageResponse(
    @JsonKeyName("output_images") var outputImages: List<String>? = null,
    @JsonKeyName("faces") val additionalFaces: List<AdditionFaceResponse>?,
    @JsonKeyName("num_face_models") val numOfModels: Int?,
    @JsonKeyName("num_total_faces") val numOfTotalFace: Int?,
    @JsonKeyName("error") val error: String?,
) {
    /**
     * Compares the same five fields the generated equals would, using list equality element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnhanceImageResponse) return false

        if (outputImages != other.outputImages) return false
        if (additionalFaces != other.additionalFaces) return false
        if (numOfModels != other.numOfModels) return false
        if (numOfTotalFace != other.numOfTotalFace) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null contributes 0; the Int counts are mixed in by value, so a count of 0 hashes
        // the same as null.
        var result = outputImages?.hashCode() ?: 0
        result = 31 * result + (additionalFaces?.hashCode() ?: 0)
        result = 31 * result + (numOfModels ?: 0)
        result = 31 * result + (numOfTotalFace ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}

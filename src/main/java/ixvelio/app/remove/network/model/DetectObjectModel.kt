/*
 * Gson-mapped description of one detected object (mask, bounding box, type and description) plus
 * client-side state: a base64 mask image and selected/removed flags. Equality and hashing use only
 * the server-derived content fields, so toggling flags or changing maskId or maskImageBase64
 * leaves them unchanged.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class DetectObjectModel(
    @JsonKeyName("accuracy")
    val accuracy: String? = null,
    @JsonKeyName("mask_id")
    val maskId: String? = null,
    @JsonKeyName("mask")
    val mask: String = "",
    @JsonKeyName("object_type")
    val type: String? = "",
    @JsonKeyName("object_description")
    val objectName: String? = "",
    @JsonKeyName("box")
    val box: FloatArray = floatArrayOf(),
    var maskImageBase64: String,
    var isSelected: Boolean = false,
    var isRemoved: Boolean = false
) {
    val requiredMaskId get() = maskId.orEmpty()
    /**
     * True only for an exact, case-sensitive "person"; a null type gives false.
     */
    fun isPerson(): Boolean = "person" == type

    /**
     * Replaces the generated equals, which would compare the box array by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DetectObjectModel

        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false
        if (type != other.type) return false
        if (objectName != other.objectName) return false
        if (!box.contentEquals(other.box)) return false

        return true
    }

    override fun hashCode(): Int {
        // Null-safe hashCode yields 0 for null; kept consistent with equals by hashing the same
        // five fields.
        var result = accuracy.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + objectName.hashCode()
        result = 31 * result + box.contentHashCode()
        return result
    }
}

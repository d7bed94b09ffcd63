/*
 * Result of an erase call, mapped from JSON by Gson; every field is nullable, so callers must
 * check for missing values.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class EraseObjectResponse(
    @JsonKeyName("session_id")
    val sessionId: String? = null,

    @JsonKeyName("event_id")
    val eventId: String? = null,

    @JsonKeyName("edited_image")
    val editedImage: Image? = null,

    @JsonKeyName("result_session_id")
    val resultSessionId: String? = null,
) {
    /**
     * One edited image entry, holding id, image and mask strings.
     */
    data class Image(
        @JsonKeyName("image_id")
        val imageId: String?,

        @JsonKeyName("image")
        val image: String?,

        @JsonKeyName("mask")
        val mask: String?,
    )
}

/*
 * Holds the fields Gson reads from a background generation reply, each nullable and null when
 * absent; newImageId comes from the event_id key.
 */
package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName as JsonKeyName

data class BackgroundGenerationResponse(
    @JsonKeyName("session_id") var sessionId: String? = null,
    @JsonKeyName("output_image") var outputImage: String? = null,
    @JsonKeyName("image_id") var imageId: String? = null,
    @JsonKeyName("event_id") var newImageId: String? = null,
)

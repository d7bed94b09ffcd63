/*
 * Wraps the styles array of a style reply; the list itself may be null.
 */
package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName as JsonKeyName

data class BackgroundGenerationStyleResponse(
    @JsonKeyName("styles")
    val styles: List<BackgroundGenerationStyle>?
)

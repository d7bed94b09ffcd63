/*
 * Wraps the list of hair styles read from the JSON key styles.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AIHairResponse(
    @JsonKeyName("styles")
    val styles: List<AIHairStyle>,
)

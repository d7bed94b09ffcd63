/*
 * Holds two integer dimensions, free and premium, mapped from the JSON keys in the annotations.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AIHairConfig(
    @JsonKeyName("free_dimension")
    val freeDimension: Int,
    @JsonKeyName("premium_dimension")
    val premiumDimension: Int
)

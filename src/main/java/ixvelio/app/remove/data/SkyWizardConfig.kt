/*
 * Gson model holding free and premium dimension values, plus an optional mask dimension.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class SkyWizardConfig(
    @JsonKeyName("free_dimension")
    val freeDimension: Int,

    @JsonKeyName("premium_dimension")
    val premiumDimension: Int,

    @JsonKeyName("mask_dimension")
    val maskDimension: Int?,
)

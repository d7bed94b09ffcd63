/*
 * Holds the free and premium dimensions for restyling, either of which is null when absent.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class RestyleConfig(
    @b_2("free_dimension")
    val freeDimension: Int?,

    @b_2("premium_dimension")
    val premiumDimension: Int?,
)

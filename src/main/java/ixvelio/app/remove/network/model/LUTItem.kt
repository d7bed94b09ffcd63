package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** A colour look-up-table filter, as the filter list serves it and the LUTItem table stores it. */
data class LUTItem(
    @SerializedName("id") val id: String,
    @SerializedName("category") val category: String,
    @SerializedName("lut_url") val lutUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("premium") val premium: Boolean,
    @SerializedName("thumbnail_url") val thumbnailUrl: String
) {
    /** A filter with a look-up table can have its strength adjusted (the divider entries have none). */
    fun canAdjust(): Boolean = lutUrl.isNotEmpty()
}

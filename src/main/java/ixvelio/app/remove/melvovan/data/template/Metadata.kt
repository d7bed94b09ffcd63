/*
 * Holds four nullable values that Gson fills from the JSON keys of the same names; an absent key
 * leaves its field null.
 */
package ixvelio.app.remove.melvovan.data.template

import com.google.gson.annotations.SerializedName as JsonKeyName

internal data class Metadata(
    @JsonKeyName("version")
    val version: String?,
    @JsonKeyName("rawLabel")
    val rawLabel: String?,
    @JsonKeyName("modelType")
    val modelType: String?,
    @JsonKeyName("timeSpentManuallyEditing")
    val timeSpentManuallyEditing: Int?
)

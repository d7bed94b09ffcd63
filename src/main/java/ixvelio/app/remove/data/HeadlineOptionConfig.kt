/*
 * Holds headline and button text options parsed from JSON, carrying both a resource-id string and
 * a literal title for each, all nullable.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class HeadlineOptionConfig(
    @JsonKeyName(value = "mode")
    val mode: String?,
    @JsonKeyName(value = "headline_title_resource_id")
    val titleResourceId: String?,
    @JsonKeyName(value = "headline_title")
    val title: String?,
    @JsonKeyName(value = "button_title_resource_id")
    val buttonTitleResourceId: String?,
    @JsonKeyName(value = "button_title")
    val buttonTitle: String?,
)

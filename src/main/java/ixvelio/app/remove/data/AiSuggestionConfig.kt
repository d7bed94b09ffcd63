/*
 * Holds AI suggestion settings that Gson fills from JSON; each field is nullable, so a missing key
 * reads as null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class AiSuggestionConfig(
    @field:b_2("threshold")
    val threshold: Float?,
    @field:b_2("auto_open_tool")
    val autoOpenTool: Boolean?,
    @field:b_2("apply_effect_to_current_image")
    val applyEffectToCurrentImage: Boolean?
)

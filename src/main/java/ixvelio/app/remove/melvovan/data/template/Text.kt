/*
 * A Gson-mapped, parcelable text style: only width is required, and the other fields stay null
 * when their JSON key is absent.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The JSON key line_height_multiple fills the property lineSpacing, so renaming either side breaks
 * the mapping.
 */
@Parcelize
data class Text(
    @JsonKeyName("width") val width: Float,
    @JsonKeyName("font") val font: Font?,
    @JsonKeyName("content") val content: String?,
    @JsonKeyName("font_size") val fontSize: Float?,
    @JsonKeyName("background_color") val backgroundColor: String?,
    @JsonKeyName("foreground_color") val foregroundColor: String?,
    @JsonKeyName("character_spacing") val characterSpacing: Float?,
    @JsonKeyName("line_height_multiple") val lineSpacing: Float?,
    @JsonKeyName("all_caps") val allCaps: Boolean?,
    @JsonKeyName("alignment") val alignment: String?
) : Parcelable

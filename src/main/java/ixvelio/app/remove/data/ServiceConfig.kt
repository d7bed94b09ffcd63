/*
 * Gson model for one service entry's settings, with each property bound to a snake_case JSON key
 * through the aliased SerializedName annotation.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only id and isEnabled have non-null types; every other property is nullable, so readers must
 * handle absent values.
 */
data class ServiceConfig(
    @JsonKeyName("id")
    val id: String,
    @JsonKeyName("is_enabled")
    val isEnabled: Boolean,
    @JsonKeyName("lottie_icon")
    val lottieIcon: String?,
    @JsonKeyName("svg_icon")
    val svgIcon: String?,
    @JsonKeyName("show_in_saved_success_popup")
    val showInSavedSuccessPopup: Boolean?,
    @JsonKeyName("tag")
    val tag: String?,
    @JsonKeyName("section")
    val section: String?,
    @JsonKeyName("is_portrait")
    val isPortrait: Boolean?,
    @JsonKeyName("media_type")
    val mediaType: String?,
    @JsonKeyName("is_ai_tool")
    val isAiTool: Boolean?,
    @JsonKeyName("is_editor_tools")
    val isEditorTools: Boolean?,
)

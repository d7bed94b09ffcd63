/*
 * Holds one tool entry: its service id, drawable icon, short and full label strings, section, tag,
 * media type and the flags that decide where it is shown. The svg and lottie icons default to
 * null.
 */
package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.media.MediaKind
import ixvelio.app.remove.R

data class SnapService(
    val service: String,
    @DrawableRes val iconRes: Int,
    @StringRes val shortLabelRes: Int,
    @StringRes val fullLabelRes: Int,
    val showInSavedSuccessPopup: Boolean,
    val section: ServiceSection,
    val isPortrait: Boolean,
    val isEditorTools: Boolean,
    val svgIcon: String? = null,
    val lottieIcon: String? = null,
    val tag: ServiceTagType,
    val mediaType: MediaKind = MediaKind.PHOTO,
    val isAiTool: Boolean = false,
) : service.Service {
    /** The tool's id, its service key (the saved-result sheet's filter reads it so). */
    override val id: String get() = service

    companion object {
        /**
         * Fixed "see all" entry. Both labels use the same string, section and tag are NONE, and
         * every flag is false.
         */
        val ALL = SnapService(
            service = "service_all",
            iconRes = R.drawable.ic_see_all_blue_32,
            shortLabelRes = R.string.common_see_all,
            fullLabelRes = R.string.common_see_all,
            section = ServiceSection.NONE,
            isPortrait = false,
            tag = ServiceTagType.NONE,
            showInSavedSuccessPopup = false,
            isEditorTools = false
        )

        /** The app's tools, in the order the home screen lists them. */
        fun getDefaultTools(): List<SnapService> {
            val tier1 = ServiceSection.TIER1
            val featured = ServiceTagType.FEATURED
            val newBadge = ServiceTagType.NEW
            val noBadge = ServiceTagType.NONE
            val video = MediaKind.VIDEO
            val tier2 = ServiceSection.TIER2
            val photo = MediaKind.PHOTO
            val noTier = ServiceSection.NONE
            val tools = arrayOf(
                SnapService(
                    "remove_object", R.drawable.ic_remove_object, R.string.home_subtitle_remove,
                    R.string.banner_removal_title, true, tier1, true, true, tag = featured, isAiTool = true
                ),
                SnapService(
                    "remove_background", R.drawable.ic_remove_bg, R.string.home_subtitle_remove_background,
                    R.string.banner_remove_background_title, true, tier1, false, true, tag = newBadge, isAiTool = true
                ),
                SnapService(
                    "enhance_image", R.drawable.ic_enhance_image, R.string.home_subtitle_enhance,
                    R.string.banner_enhance_title, true, tier1, true, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "enhance_video", R.drawable.ic_video_enhancer_black_32dp, R.string.video_enhancer_title,
                    R.string.video_enhancer_home_title, true, tier1, true, false, null, null, noBadge, video, true
                ),
                SnapService(
                    "anime", R.drawable.ic_ai_art, R.string.home_subtitle_anime, R.string.banner_anime_title,
                    true, tier2, true, true, tag = newBadge, isAiTool = true
                ),
                SnapService(
                    "restyle", R.drawable.ic_effect_tool, R.string.home_subtitle_restyle,
                    R.string.banner_restyle_title, true, tier2, true, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "hair_ai", R.drawable.ic_ai_hair_30dp, R.string.service_ai_hair_title,
                    R.string.service_ai_hair_title, true, tier2, true, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "sky_wizard", R.drawable.ic_sky, R.string.home_subtitle_sky_wizard,
                    R.string.home_subtitle_sky_wizard, true, tier2, false, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "passport_maker", R.drawable.ic_passport_maker, R.string.home_all_tool_passport_maker,
                    R.string.home_all_tool_passport_maker, true, tier2, true, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "restoration", R.drawable.ic_restoration, R.string.home_subtitle_restore,
                    R.string.home_subtitle_restore, true, tier2, false, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "remove_text", R.drawable.ic_remove_text, R.string.auto_ai_tab_text,
                    R.string.auto_ai_tab_text, false, tier2, false, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "remove_wire", R.drawable.ic_remove_line, R.string.auto_ai_tab_wire,
                    R.string.auto_ai_tab_wire, false, tier2, false, true, tag = noBadge, isAiTool = true
                ),
                SnapService(
                    "filters", R.drawable.ic_filter_30dp, R.string.editor_preview_tab_Filters,
                    R.string.editor_preview_tab_Filters, false, tier2, false, true, null, null, noBadge, photo, false
                ),
                SnapService(
                    "adjust", R.drawable.ic_editor_32, R.string.editor_tool_adjust,
                    R.string.editor_tool_adjust, false, tier2, false, false, null, null, noBadge, photo, false
                ),
                SnapService(
                    "stickers", R.drawable.ic_stickers, R.string.editor_tool_stickers,
                    R.string.editor_tool_stickers, false, tier2, false, false, null, null, noBadge, photo, false
                ),
                SnapService(
                    "add_text", R.drawable.ic_add_text, R.string.editor_tool_text, R.string.editor_tool_text,
                    false, tier2, false, false, null, null, noBadge, photo, false
                ),
                SnapService(
                    "ai_skin", R.drawable.tool_ai_skin, R.string.service_ai_skin_title,
                    R.string.service_ai_skin_title, false, tier2, false, true, null, null, noBadge, photo, true
                ),
                SnapService(
                    "photo_collage", R.drawable.tool_photo_collage, R.string.editor_tool_photo_collage,
                    R.string.editor_tool_photo_collage, false, tier2, false, false, null, null, noBadge, photo, false
                ),
                SnapService(
                    "auto_light", R.drawable.ic_auto_light_20dp, R.string.editor_enhance_subtitle_auto_light,
                    R.string.editor_enhance_subtitle_auto_light, false, noTier, false, false, null, null, noBadge,
                    photo, false
                ),
                SnapService(
                    "assistant", R.drawable.ai_assistant, R.string.editor_preview_tab_assistant,
                    R.string.editor_preview_tab_assistant, false, noTier, false, false, null, null, noBadge,
                    photo, false
                ),
            )
            // The list order is the order above, which callers see as the tool order.
            return tools.toList()
        }
    }
}

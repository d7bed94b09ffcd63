/*
 * Holds one tool entry: its service id, drawable icon, short and full label strings, section, tag,
 * media type and the flags that decide where it is shown. The svg and lottie icons default to
 * null.
 */
package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
    val mediaType: ModelSelectionState = ModelSelectionState.PHOTO,
    val isAiTool: Boolean = false,
) {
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
    }
}

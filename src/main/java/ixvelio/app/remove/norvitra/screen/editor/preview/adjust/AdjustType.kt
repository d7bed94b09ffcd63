package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The kinds of adjustment the passport editor preview offers (its adjust menu), each with the title
 * and icon the menu item shows. Written from its callers (NorviTraEditorPreviewActivity,
 * AdjustControl, AdjustMenuEpoxyController).
 */
enum class AdjustType(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    ROTATE(R.string.norvitra_adjust_rotate, R.drawable.ic_norvitra_adjust_rotate),
    FLIP_VERTICAL(R.string.melvovan_flip_vertical, R.drawable.ic_norvitra_adjust_flip_vertical),
    FLIP_HORIZONTAL(R.string.melvovan_flip_horizontal, R.drawable.ic_norvitra_adjust_flip_horizontal),
    AUTO_LIGHT(R.string.editor_enhance_subtitle_auto_light, R.drawable.ic_auto_light_20dp)
}

package filter

import androidx.annotation.StringRes

/**
 * A filter of the editor's filter menu (EditorFilterItemView, EditorFilterMenuEpoxyController):
 * its id (the key of its preview image), its name's string and its settings, null when it has none
 * to adjust.
 */
data class FilterItem(
    val id: String,
    @StringRes val titleRes: Int,
    val settings: Any? = null,
)

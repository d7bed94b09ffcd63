/*
 * Holds one background layer for the editor menu as parcelable data: a color string or an image
 * Uri, a title, and layer state that defaults to unlocked, shown, and with no shadow or outline.
 * The getters below are not constructor properties, so Parcelize does not write them into the
 * parcel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import android.os.Parcelable
import editor.menu.MenuItem
import kotlinx.parcelize.Parcelize
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

@Parcelize
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    val generationStyleId: String? = null,
) : MenuItem, Parcelable {

    /**
     * Reports false for every instance, as does isReplaceable.
     */
    override val wasReplaced: Boolean
        get() = false
    override val isReplaceable: Boolean
        get() = false

    override val adjusts: List<LayerAdjust>
        get() = emptyList()
}

/*
 * Holds the state of one image layer as shown in the editor's layer menu. It implements
 * EditorMenuItem, with defaults for a new layer that is visible and unlocked and has no shadow,
 * outline or adjustments. The sample flag is derived from the replace flags rather than stored,
 * and toString is written out by hand in place of the data-class default.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import androidx.core.graphics.drawable.qKRH.oKQWkwRMB
import editor.menu.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * Menu item describing an image layer.
 */
data class EditorMenuImageItem(
    val uri: Uri,
    val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val isReplaceable: Boolean = false,
    override val wasReplaced: Boolean = false,
    val isGraphic: Boolean = false,
    val color: String? = null,
    val isAutoLightOn: Boolean = false,
    val autoLightUri: Uri? = null,
    override val adjusts: List<LayerAdjust> = emptyList(),
) : EditorMenuItem {
    /**
     * True only for a replaceable layer that has not been replaced yet: isReplaceable=true with
     * wasReplaced=false gives true, and once wasReplaced becomes true it gives false.
     */
    override val isSample: Boolean
        get() = isReplaceable && !wasReplaced

    /**
     * The text between color and isAutoLightOn comes from an external constant, not from a
     * literal.
     */
    override fun toString(): String =
        "EditorMenuImageItem(uri=" + uri + ", title=" + title + ", layerId=" + layerId + ", transformInfo=" +
            transformInfo + ", isLocked=" + isLocked + ", isShow=" + isShow + ", shadow=" + shadow + ", outline=" +
            outline + ", isReplaceable=" + isReplaceable + ", wasReplaced=" + wasReplaced + ", isGraphic=" +
            isGraphic + ", color=" + color + oKQWkwRMB.PjGRQkoGUafwOi + isAutoLightOn + ", autoLightUri=" +
            autoLightUri + ", adjusts=" + adjusts + ")"
}

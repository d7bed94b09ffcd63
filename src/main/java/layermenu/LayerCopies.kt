package layermenu

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** Another import name of [editor.menu.EditorMenuItem]. */
typealias EditorMenuItem = editor.menu.EditorMenuItem

/** A copy of the layer item of the same kind; each null argument keeps the item's own value. */
fun EditorMenuItem.copyLayer(
    isLocked: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transform: LayerTransformInfo? = null,
): EditorMenuItem = withChanges(isLocked, isShow, shadow, outline, transform)
    ?: throw IllegalStateException("Illegal class ${this::class.java}")

/**
 * A copy of the layer item with the given changes (null keeps the item's value): lock, visibility,
 * shadow, outline, transform, adjustments, replaced flag and image. Null for an item of no known kind.
 */
fun EditorMenuItem.withChanges(
    isLocked: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transform: LayerTransformInfo? = null,
    adjusts: List<LayerAdjust>? = null,
    wasReplaced: Boolean? = null,
    uri: Uri? = null,
): EditorMenuItem? = when (this) {
    is EditorMenuImageItem -> copy(
        isLocked = isLocked ?: this.isLocked,
        isShow = isShow ?: this.isShow,
        shadow = shadow ?: this.shadow,
        outline = outline ?: this.outline,
        transformInfo = transform ?: transformInfo,
        adjusts = adjusts ?: this.adjusts,
        wasReplaced = wasReplaced ?: this.wasReplaced,
        uri = uri ?: this.uri,
    )
    is EditorMenuTextItem -> copy(
        isLocked = isLocked ?: this.isLocked,
        isShow = isShow ?: this.isShow,
        shadow = shadow ?: this.shadow,
        outline = outline ?: this.outline,
        transformInfo = transform ?: transformInfo,
        adjusts = adjusts ?: this.adjusts,
    )
    is EditorMenuBackgroundItem -> copy(
        isLocked = isLocked ?: this.isLocked,
        isShow = isShow ?: this.isShow,
        shadow = shadow ?: this.shadow,
        outline = outline ?: this.outline,
        transformInfo = transform ?: transformInfo,
        uri = uri ?: this.uri,
    )
    else -> null
}

package conversion

import android.graphics.Color
import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Attributes
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/*
 * A template concept's layer state for the layer editor, written from its callers
 * (LayerEditorActivity.addConcept, EditorResultHandler): the concept's effects name its shadow,
 * outline and adjustments; "color" and the flips are read by Concept itself.
 */

private val OWN_EFFECTS = setOf("color", "flip_horizontal", "flip_vertical", "shadow", "outline")

private fun Concept.effect(name: String): Attributes? =
    effects?.firstOrNull { it.name == name }?.attributes

private fun parseColor(color: String?, fallback: Int): Int =
    color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback

/** The concept's "shadow" effect, or no shadow. */
fun Concept.toLayerShadow(): LayerShadow {
    val attributes = effect("shadow") ?: return LayerShadow.None
    return LayerShadow(
        "shadow",
        parseColor(attributes.color, Color.BLACK),
        attributes.blur ?: 0,
        ((attributes.opacity ?: 0f) * 100).toInt(),
        attributes.distance ?: 0f,
        attributes.direction ?: 0f,
    )
}

/** The concept's "outline" effect, or no outline. */
fun Concept.toLayerOutline(): LayerOutline {
    val attributes = effect("outline") ?: return LayerOutline.None
    return LayerOutline("outline", parseColor(attributes.color, Color.WHITE), attributes.size?.toInt() ?: 0, attributes.blur ?: 0)
}

/** The concept's other effects that carry an amount: one adjustment each, named by the effect. */
fun Concept.toFilters(): List<LayerAdjust> =
    effects.orEmpty().mapNotNull { effect ->
        val name = effect.name ?: return@mapNotNull null
        val amount = effect.attributes?.amount ?: return@mapNotNull null
        if (name in OWN_EFFECTS) null else LayerAdjust(name, amount)
    }

/** The image concept as the image layer [layerId] of a template of [ratio]; null without an image. */
fun Concept.toEditorImageItem(ratio: AspectRatio, layerId: Int): EditorMenuImageItem? {
    val image = image ?: return null
    val path = image.path ?: return null
    // A path with a scheme (a file or a downloaded image) is used as it is, a template path under the image host.
    val uri = Uri.parse(if (Uri.parse(path).scheme != null) path else image.getOriginPath() ?: return null)
    return EditorMenuImageItem(
        uri = uri,
        title = label.orEmpty(),
        layerId = layerId,
        transformInfo = LayerTransformInfo(
            position.getRotation360(),
            position.getSclX(),
            position.getSclY(),
            position.center.x,
            position.center.y,
            image.width.toInt(),
            ratio.width,
            image.height.toInt(),
        ),
        isLocked = isLocked ?: false,
        isShow = isShow ?: true,
        shadow = toLayerShadow(),
        outline = toLayerOutline(),
        isReplaceable = isReplaceable ?: false,
        wasReplaced = wasReplaced ?: false,
        isGraphic = isGraphic(),
        color = getColor(),
        isAutoLightOn = isAutoLightOn ?: false,
        autoLightUri = autoLightImage?.let(Uri::parse),
        adjusts = toFilters(),
    )
}

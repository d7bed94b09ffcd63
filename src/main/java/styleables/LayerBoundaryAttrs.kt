package styleables

import ixvelio.app.remove.R

/**
 * The styleable of LayerBoundaryView: 0 border width, 1 color, 2 corner radius, 3 spacing
 * (res/values/attrs_layer_editor.xml).
 */
object LayerBoundaryAttrs {
    @JvmField
    val attrs: IntArray = R.styleable.LayerBoundaryView
}

/*
 * A background drawn from an image shape, another LoadState kind.
 */
package app.collage

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

internal data class ImageBackground(val image: ImageGraphicShape) : LoadState() {
    override fun toString(): String = "Image(image=$image)"
}

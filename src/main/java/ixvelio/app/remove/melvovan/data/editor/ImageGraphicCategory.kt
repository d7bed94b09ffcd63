/*
 * Describes a graphic category with an icon and its pixel size, and builds a reduced thumbnail
 * path from them.
 */
package ixvelio.app.remove.melvovan.data.editor

class ImageGraphicCategory(
    val id: String,
    val iconUrl: String,
    val title: String?,
    val width: Int,
    val height: Int
) {

    /**
     * A quarter of each side, capped at 600: a 4000x1200 icon gives 600x300.
     */
    val thumbnailPath get() = app.image.ImagePathConfig.buildPath(
        Integer.min(600, width / 4),
        Integer.min(600, height / 4),
        iconUrl
    ).orEmpty()

    companion object
}

/*
 * A photo category: its name, its photos, and whether it holds photos picked on the device rather
 * than fetched ones.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.data.PhotoBackground

data class PhotoCategory(
    override val name: String,
    val backgrounds: List<PhotoBackground>,
    val isLocalPhoto: Boolean
) : BackgroundType() {
    override fun toString(): String =
        "Photo(name=$name, backgrounds=$backgrounds, isLocalPhoto=$isLocalPhoto)"
}

/*
 * A category of solid colours, given as colour strings, under one name.
 */
package ixvelio.app.remove.screen.removebg.editbackground

data class ColorCategory(override val name: String, val colors: List<String>) : BackgroundType() {
    override fun toString(): String = "Color(name=$name, colors=$colors)"
}

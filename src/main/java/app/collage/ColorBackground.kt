/*
 * A background given by a color string, one kind of LoadState.
 */
package app.collage

import r4.kVuD.tSwACrxvtOhqmC

internal data class ColorBackground(val color: String) : LoadState() {
    override fun toString(): String = tSwACrxvtOhqmC.beagFNTX + color + ")"
}

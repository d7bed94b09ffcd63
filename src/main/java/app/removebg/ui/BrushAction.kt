/*
 * Records one brush step: its mode, the shape paths drawn and the brush size.
 */
package app.removebg.ui

import java.util.ArrayList

data class BrushAction(
    val mode: BrushMode,
    val paths: ArrayList<Shape>,
    val brushSize: Float
)

package app.removebg.ui

import java.util.ArrayList

data class BrushAction(
    val brushMode: BrushMode,
    val paths: ArrayList<*>,
    val brushSize: Float
)

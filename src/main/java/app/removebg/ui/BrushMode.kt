package app.removebg.ui

/** Brush of the background-removal editor: erase removes pixels from the cut-out, restore paints them back (tab order). */
enum class BrushMode {
    ERASE,
    RESTORE
}

package rv

/** The manual tool of the remove-object pad (manual tools view tabs: brush +/-, lasso +/-, restore); also the kind of a [BrushAction]. */
enum class BrushTool {
    BRUSH_PLUS,
    BRUSH_MINUS,
    LASSO_PLUS,
    LASSO_MINUS,
    RESTORE
}

package service

/** The tool-row style of ServiceEpoxyModel: MEDIUM lays the full title out beside the icon; any other, the short title below it. */
enum class BrushMode {
    SMALL,
    MEDIUM,
}

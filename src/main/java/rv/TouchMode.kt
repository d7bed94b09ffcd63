package rv

/** Touch state of the remove-object pad: one finger draws, a second finger drags/zooms. */
enum class TouchMode {
    NONE,
    TOUCH,
    DRAG
}

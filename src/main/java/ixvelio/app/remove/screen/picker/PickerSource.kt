package ixvelio.app.remove.screen.picker

/** Where a picked image comes from; written from its caller (the layer editor starts with none). */
enum class PickerSource {
    NONE,
}

package app.editor.ui

/** What the auto AI tool selects: detected objects, text or wires. */
enum class AutoAiTab {
    OBJECTS,
    TEXT,
    WIRE
}

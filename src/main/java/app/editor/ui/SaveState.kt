package app.editor.ui

/** State of an editor's save/done button: usable, greyed out, or usable past the free save limit. */
enum class SaveState {
    ENABLE,
    DISABLE,
    LIMIT
}

/** The save button state under the name the editor states hold. */
typealias SaveButtonState = SaveState

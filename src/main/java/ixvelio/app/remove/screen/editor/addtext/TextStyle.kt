package ixvelio.app.remove.screen.editor.addtext

/**
 * The tabs of the text input screen; a tab is matched by its text, which is the entry's name.
 */
enum class TextStyle {
    FONT,
    COLOR,
    STYLE,
    STROKE,
    SHADOW,
    ALIGN,
}

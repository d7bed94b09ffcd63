package ixvelio.app.remove.screen.editor.addtext

/**
 * The style picked in the text input, as the editor reads it back from the result's "text_style"
 * extra: the input's [opened] style (its id finds the text it was opened from) with the picked values.
 */
fun UiState.toEditorTextStyle(opened: EditorTextStyle): EditorTextStyle = opened.copy(
    selectedFont = selectedFont, textColor = textColor, spacing = spacing, lineHeight = lineHeight,
    textAlignment = textAlignment, isBold = isBold, isItalic = isItalic, isUnderline = isUnderline,
    isStrikeThrough = isStrikeThrough, textOpacity = textOpacity, strokeColor = strokeColor,
    strokeOpacity = strokeOpacity, strokeSize = strokeSize, shadowColor = shadowColor,
    shadowOpacity = shadowOpacity, shadowBlur = shadowBlur, shadowAngle = shadowAngle,
    shadowDistance = shadowDistance,
)

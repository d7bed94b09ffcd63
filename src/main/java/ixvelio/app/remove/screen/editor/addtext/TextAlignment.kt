package ixvelio.app.remove.screen.editor.addtext

import android.text.Layout

/**
 * A text's alignment: the platform's layout alignment (the text input sets ALIGN_NORMAL,
 * ALIGN_OPPOSITE and ALIGN_CENTER; the sticker maps the ordinals 0, 1, 2 to start, end, centre).
 */
typealias TextAlignment = Layout.Alignment

package result

import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

/** The selected text sticker's text and style (the add-text menu reads them as a Pair's a and b). */
typealias BitmapResult = Pair<String, EditorTextStyle>

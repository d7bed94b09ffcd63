package ixvelio.app.remove.screen.editor.customview

/** The sticker ids the sticker layer reports, kept in the editor state as a ViewIdList. */
typealias GraphicIdsChanged = ViewIdList

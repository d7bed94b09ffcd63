package ixvelio.app.remove.screen.editor.addtext

/** A font of the text input screen's grid, under the name its callbacks give it. */
typealias AddTextFont = FontItem

package ixvelio.app.remove.screen.editor.customview

/** The filter item's view and model under the names EditorFilterMenuEpoxyController uses. */
typealias FilterItemView = EditorFilterItemView

typealias FilterItemViewModel_ = EditorFilterItemViewModel_

package ixvelio.app.remove.melvovan.screen.cutout.editor

/** An entry of the cut-out editor's undo and redo stacks: a brush stroke. */
typealias SnapBackgroundHistoryEntity = app.removebg.ui.BrushAction

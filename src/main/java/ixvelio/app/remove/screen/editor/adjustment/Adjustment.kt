package ixvelio.app.remove.screen.editor.adjustment

/** An entry of the adjust menu under the name the merged callback (kind 25) uses. */
typealias Adjustment = AdjustmentSliderModel

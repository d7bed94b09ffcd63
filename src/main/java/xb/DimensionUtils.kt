package xb

/** The texts of plan periods under the holder name the premium sheet's plan binding imports. */
typealias DimensionUtils = app.util2.DimensionUtils

package views

/** The layer views' import name of [util.AdjustmentUtil]. */
typealias AdjustmentUtil = util.AdjustmentUtil

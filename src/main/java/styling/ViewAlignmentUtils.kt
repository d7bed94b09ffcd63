package styling

/** Another import name of [util.ViewAlignmentUtils]. */
typealias ViewAlignmentUtils = util.ViewAlignmentUtils

package o9

/** Coil's bitmap transformation under the shrunk name EditBackgroundView lists. */
typealias c_2 = coil.transform.Transformation

package l9

/** Coil's request handle (dispose) under the shrunk name EditBackgroundView keeps. */
typealias e_2 = coil.request.Disposable

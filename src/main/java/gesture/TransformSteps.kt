package gesture

/** The step's move along x, as the layer gesture handler reads it. */
val TransformInfo.dx: Float get() = translationX

/** The step's move along y, as the layer gesture handler reads it. */
val TransformInfo.dy: Float get() = translationY

package app.image

/** The layer transform (position, scale, rotation) that MaskCompositeJob applies: the passport maker's. */
typealias MaskSettings = passport.PassportMakerLayerTransformInfo

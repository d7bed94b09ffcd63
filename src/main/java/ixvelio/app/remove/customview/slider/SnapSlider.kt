package ixvelio.app.remove.customview.slider

/** The snapping slider under the package the passport preview binding names; the class stands in melvovan.customview.slider. */
typealias SnapSlider = ixvelio.app.remove.melvovan.customview.slider.SnapSlider

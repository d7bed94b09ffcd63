package styling

import ixvelio.app.remove.R

/** The styleable attributes of the before/after image slider (index 0: whether the before/after frames show). */
object SliderStyleable {
    @JvmField
    val ATTRS: IntArray = R.styleable.BeforeAfterImageSlider
}

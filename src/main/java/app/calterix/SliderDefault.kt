package app.calterix

import com.google.android.material.slider.Slider
import ixvelio.app.remove.R

/** The value the preview's slider returns to: kept on the slider (a tag) for the selected control. */
var Slider.defaultValue: Float
    get() = getTag(R.id.passport_slider_default) as? Float ?: valueFrom
    set(value) = setTag(R.id.passport_slider_default, value)

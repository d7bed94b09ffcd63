package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The adjust menu's slider (written from its caller, AdjustMenuView): a material Slider that
 * keeps the selected item's default value, tells a value listener when the user lets go of the
 * thumb, and a change listener of every value change.
 */
class AdjustSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle,
) : Slider(context, attrs, defStyleAttr) {

    /** The value the selected adjustment starts from. */
    var defaultValue: Float = 0f

    /** [listener] gets the value each time the user lets go of the thumb. */
    fun addSliderListener(listener: (Float) -> Unit) {
        addOnSliderTouchListener(object : OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                listener(slider.value)
            }
        })
    }

    /** [listener] gets every value change, with whether the user made it. */
    fun addListener(listener: (Slider, Float, Boolean) -> Unit) {
        addOnChangeListener { slider, value, fromUser -> listener(slider, value, fromUser) }
    }
}

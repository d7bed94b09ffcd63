package widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The AI hair screen's alpha slider (0..1): a Material slider that hands the user's changes and
 * drags to its [DimBarCallbacks]. Written from its caller (AiHairActivity).
 */
class DimBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Slider(context, attrs) {

    private var callbacks: DimBarCallbacks? = null

    init {
        valueFrom = 0f
        valueTo = 1f
        value = 1f
        addOnChangeListener { _, value, fromUser ->
            if (fromUser) callbacks?.onInput_alpha(value)
        }
        addOnSliderTouchListener(object : OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                callbacks?.onTouchStart()
            }

            override fun onStopTrackingTouch(slider: Slider) {
                callbacks?.onTouchEnd()
            }
        })
    }

    fun setCallbacks(callbacks: DimBarCallbacks?) {
        this.callbacks = callbacks
    }
}

/*
 * Pushes slider moves into the live GPU preview. Index 0 sets the acne intensity filter's degree
 * and any other index sets the whitening filter's degree; the slider value is divided by 100, so
 * 75 becomes 0.75. The view is then refreshed to redraw. It reacts to user and programmatic
 * changes alike.
 */
package app.ai.skin

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.screen.aiskin.AiSkinActivity

class SliderChangeListener(
    val activity: AiSkinActivity,
    val sliderIndex: Int
) : BaseOnChangeListener<Slider> {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (sliderIndex) {
            0 -> {
                val filter = activity.intensityDelegate.value
                // The filter's own degreeLocation is passed back, so only the degree value
                // changes.
                filter.setDegree(
                    value / 100, filter.degreeLocation
                )
                (activity.binding.gpuImageView as SnapGPUImageView).refresh()
            }

            else -> {
                val filter = activity.whiteningDelegate.value
                filter.setDegree(
                    value / 100, filter.degreeLocation
                )
                (activity.binding.gpuImageView as SnapGPUImageView).refresh()
            }
        }
    }
}

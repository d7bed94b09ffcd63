// Split of a shrunk merge: kind 5 (MainEditorActivity's filter-strength slider, the code's listeners.PanelChangeListener)
// stays here; the other kinds, which no file of the start closure uses, moved word for word to SliderChangeListenerMerged.kt.
package app.slider

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import jp.co.cyberagent.android.gpuimage.GPUImageView as SnapGPUImageView
import ixvelio.app.remove.screen.editor.MainEditorActivity

class SliderChangeListener(
    private val target: Any,
    private val kind: Int,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            5 -> {
                val activity = target as MainEditorActivity
                val filter = activity.ixviVel
                filter.setIntensity(value / 100.0f)
                activity.binding.canvasView.binding.second.let { view ->
                    (view as SnapGPUImageView).requestRender()
                }
            }
        }
    }
}

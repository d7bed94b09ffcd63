/*
 * Writes a slider's value into the UI state, as opacity for type 0 and blur amount otherwise,
 * whether the user or code moved it.
 */
package ixvelio.app.remove.screen.skywizard

import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.update

class SkyWizardSliderListener(
    val activity: SkyWizardActivity,
    val type: Int
): Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                // Skipping equal values avoids a state copy when the state's own value is set back
                // onto the slider.
                if (value != activity.viewModel.uiState.value.opacity) {
                    activity.viewModel.uiState.update { it.copy(opacity = value) }
                }
            }
            else -> {
                if (value != activity.viewModel.uiState.value.blurAmount) {
                    activity.viewModel.uiState.update { it.copy(blurAmount = value) }
                }
            }
        }
    }
}

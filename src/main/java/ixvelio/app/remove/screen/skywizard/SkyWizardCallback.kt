/*
 * Acts as a one-argument callback whose meaning depends on type: type 0 takes a Drawable and loads
 * a sky color from it in the view model's scope, while other types take a Boolean busy flag.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SkyWizardCallback(
    val activity: SkyWizardActivity,
    private val type: Int
): (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                p1 as Drawable
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { loadSkyColor(viewModel, p1) }
            }
            else -> {
                val isProcessing = p1 as Boolean
                activity.viewModel.isProcessing.update { isProcessing }
            }
        }
    }
}

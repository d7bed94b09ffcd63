/*
 * Computes the average color of a drawable's bitmap and stores it in the sky wizard UI state,
 * where the save job later uses it as the tint.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.update

internal class LoadSkyColorJob(
    private val viewModel: SkyWizardViewModel,
    private val drawable: Drawable,
) {
    suspend operator fun invoke() {
        // The cast accepts only a BitmapDrawable; any other Drawable throws a ClassCastException
        // out of this call.
        val averageColor = viewModel.bitmapUtils.calculateAverageColor(
            (drawable as BitmapDrawable).bitmap
        )
        viewModel.uiState.update { state -> state.copy(averageColor = averageColor) }
    }
}

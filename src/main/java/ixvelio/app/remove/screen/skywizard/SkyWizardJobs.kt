package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.image.AverageColorTask
import app.image.BitmapUtils
import app.ui.popup.DialogState
import ixvelio.app.remove.data.PhotoBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The sky wizard's steps under the names their callers use (SaveSkyWizardResultJob, LoadSkyColorJob,
 * SkyWizardCallback, SkyWizardActivity). Written from those callers.
 */

/** The sky the user picked becomes the selected item (SkyMaskDetector then finds the sky's mask). */
fun SkyWizardViewModel.selectBackground(item: PhotoBackground) {
    uiState.update { it.copy(selectedItem = item) }
}

/** Saves the photo with the selected sky (SaveSkyWizardResultJob); the state's exportUri is the result. */
fun SkyWizardViewModel.saveSkyWizardResult() {
    viewModelScope.launch { SaveSkyWizardResultJob(this@saveSkyWizardResult)() }
}

/** The tint colour of the loaded sky [drawable] (its average colour), as SkyWizardCallback starts it. */
internal suspend fun loadSkyColor(viewModel: SkyWizardViewModel, drawable: Drawable) =
    LoadSkyColorJob(viewModel, drawable)()

/** The error popup of a failed step (code 1400 has no popup of its own: [fallback] shows). */
fun SkyWizardViewModel.loadPage(errorCode: Int, fallback: DialogState) = handleError(errorCode, fallback)

fun SkyWizardViewModel.resetState() = SkyWizardViewModel.resetState(this)

fun SkyWizardViewModel.blendWithAlpha(background: Bitmap, foreground: Bitmap, alpha: Float, width: Int, height: Int): Bitmap =
    SkyWizardViewModel.blendWithAlpha(this, background, foreground, alpha, width, height)

/** The average colour of [bitmap] (AverageColorTask, every second pixel). */
@Suppress("UNCHECKED_CAST")
suspend fun BitmapUtils.calculateAverageColor(bitmap: Bitmap): Int =
    withContext(Dispatchers.Default, AverageColorTask(bitmap, null) as suspend CoroutineScope.() -> Int)

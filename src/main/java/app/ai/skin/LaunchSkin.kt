package app.ai.skin

import androidx.lifecycle.viewModelScope
import app.ui.popup.UnknownErrorPopupContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the image with the skin filters at [intensity] and [whitening] (0..1, from the sliders)
 * through SaveAiSkinImage and hands the saved image to the screen as [UriSuccess]; a failed save
 * shows the error popup. Written from its caller (AiSkinActivity.saveResult).
 */
fun AiSkinViewModel.launchSkin(intensity: Float, whitening: Float) {
    viewModelScope.launch {
        val uri = withContext(Dispatchers.IO) { SaveAiSkinImage(this@launchSkin, intensity, whitening).run() }
        if (uri != null) {
            processState.value = UriSuccess(uri)
        } else {
            showError(UnknownErrorPopupContent(null, null, 0x3C))
        }
    }
}

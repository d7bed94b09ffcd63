package app.editor.action

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Makes the auto-light image of the image layer [layerId] from its image [uri], written from its
 * caller (LayerMenuActionHandler, the image sub menu's auto-light button): the job is
 * RemoveBackgroundAction, whose states (BitmapFileSaver, SuccessResult, ErrorResult) go to [uiState]
 * and which the activity's UiEventHandler applies to the layer as its AUTO_LIGHT change.
 */
fun RemoveBackgroundViewModel.createAutoLight(uri: Uri, layerId: Int) {
    viewModelScope.launch { RemoveBackgroundAction(this@createAutoLight, uri, layerId).run() }
}

package ixvelio.app.remove.norvitra.screen.editor.preview

import androidx.lifecycle.viewModelScope
import app.calterix.NorviTraRemovedViewModel
import app.calterix.loadBitmapContinuation
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import kotlinx.coroutines.launch

/** The removed-background image the preview opens with (its KEY_REMOVE_DATA extra): loaded, then composed. */
fun NorviTraRemovedViewModel.loadImage(data: NorviTraRemovedImageData) {
    imageData = data
    viewModelScope.launch { loadBitmapContinuation(data) }
}

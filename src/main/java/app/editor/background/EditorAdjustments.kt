package app.editor.background

import app.collage.defaultAdjustItems
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor's adjust items, each driving its GPUImage filter; generateMaskUri and
 * ApplyIxviVelCoroutine read them from [state], and AdjustMenuCollector lists them in the adjust menu.
 * Written from those callers.
 */
class EditorAdjustments {
    val state = MutableStateFlow<List<AdjustmentSliderModel>>(defaultAdjustItems())
}

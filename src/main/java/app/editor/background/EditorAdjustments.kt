package app.editor.background

import app.adjust.AdjustItem
import app.collage.defaultAdjustItems
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor's adjust items, each driving its GPUImage filter; generateMaskUri and
 * ApplyIxviVelCoroutine read them from [state]. Written from those callers.
 */
class EditorAdjustments {
    val state = MutableStateFlow<List<AdjustItem>>(defaultAdjustItems())
}

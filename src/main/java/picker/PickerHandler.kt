package picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The main editor's picker results (written from app.editor.background.CollectPickerTask), latest first to its collector. */
class PickerHandler {
    private val results = MutableSharedFlow<PickerResult>(extraBufferCapacity = 1)

    fun resultFlow(): Flow<PickerResult> = results.asSharedFlow()
}

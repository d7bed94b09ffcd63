/*
 * Feeds each lutState value to the activity's sticker menu update, cancelling any unfinished
 * update when a newer value arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class StickerMenuCollector(private val activity: MainEditorActivity) {
    suspend fun collect() {
        activity.viewModel.lutState.collectLatest {
            activity.updateStickerMenuUi(it)
        }
    }
}

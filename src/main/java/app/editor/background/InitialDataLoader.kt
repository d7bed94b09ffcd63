/*
 * Seeds the view model with cached LUT items; an empty cache leaves the current items untouched.
 */
package app.editor.background

class InitialDataLoader(private val viewModel: EditorViewModel) {
    suspend fun load() {
        val cachedLutItems = viewModel.configRepository.getLutItems()
        if (cachedLutItems.isNotEmpty()) {
            viewModel.updateLutItems(cachedLutItems)
        }
    }
}

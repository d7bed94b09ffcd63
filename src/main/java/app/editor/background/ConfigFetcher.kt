/*
 * Fetches stickers by delegating to the view model's API service.
 */
package app.editor.background

class ConfigFetcher(private val viewModel: EditorViewModel) {
    suspend fun fetch() = viewModel.apiService.fetchStickers()
}

/*
 * Delegates straight to viewModel.apiService.fetchBackdrops; CollectPassportResult calls it and
 * handles the result.
 */
package app.norvitra

class FetchEditorConfig(private val viewModel: NorviTraViewModel) {
    suspend operator fun invoke() = viewModel.apiService.fetchBackdrops()
}

/*
 * Delegates straight to viewModel.apiService.fetchClothes; CollectTemplateResult calls it and
 * handles the result.
 */
package app.norvitra

class FetchTemplateList(private val viewModel: NorviTraViewModel) {
    suspend operator fun invoke() = viewModel.apiService.fetchClothes()
}

/*
 * Loads template countries into the view model's countriesFlow. When the home config enables API
 * templates, it fetches them from the repository inside withContext; otherwise it uses the local
 * list.
 */
package app.norvitra.ui

import app.image.AppConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import repository.PassportTemplateRepository
import ixvelio.app.remove.network.model.CustomResult

class LoadTemplateCountries(
    val viewModel: NorviTraHomeViewModel,
) {

    suspend fun run() {
        with(viewModel) {
            val repository = repository4
            val result = if (AppConfig.norviTraHomeConfig.value.templateFromApi) {
                withContext(gq.r0.c) { repository.fetchTemplatesFromApi() }
            } else {
                PassportTemplateRepository.localTemplates()
            }
            when (result) {
                is CustomResult.Success -> {
                    countriesFlow.update {
                        // The cast is unchecked, and a success replaces the whole list.
                        result.data as List<Any?>
                    }
                }

                is CustomResult.Error -> {
                    handleError(result)
                }
            }
            // Runs after both the success branch and the error branch.
            reportError()
        }
    }
}

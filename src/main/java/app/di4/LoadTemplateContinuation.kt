/*
 * Fetches passport templates from the remote API inside a wrapped call. A success result is
 * returned as is, and any error falls back to the templates the repository resolves locally.
 */
package app.di4

import network.StringResources
import ixvelio.app.remove.network.model.CustomResult

class LoadTemplateContinuation(private val repository: PassportTemplateRepository) {

    suspend fun load(): CustomResult<*>{
        val apiResponse = StringResources.safeApiCall {
            repository.source.fetchPassportTemplates()
        }

        when(apiResponse) {
            is CustomResult.Success -> {
                return apiResponse
            }
            is CustomResult.Error -> {
               return repository.loadTemplates()
            }
        }
    }
}

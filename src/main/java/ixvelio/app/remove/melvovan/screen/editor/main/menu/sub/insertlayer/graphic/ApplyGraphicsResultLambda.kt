/*
 * Fetches the graphics catalogue JSON from the image base URL through a wrapped API call and hands
 * the outcome to the given controller. On success its state flow takes the returned data and
 * refreshing is set; on error the controller's handleError receives the result.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import app.image.ImagePathConfig
import app.network.StringResources
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.IxveLioApplication
import app.remove.viewmodel.handleError
import ixvelio.app.remove.network.model.CustomResult

class ApplyGraphicsResultLambda(
    private val viewModel: GraphicCategoryController
) {
    suspend fun invoke() {
        val result = StringResources.safeApiCall {
            IxveLioApplication.instance
            viewModel.apiService.fetchShapesByUrl(
                ImagePathConfig.baseUrl + "magiccut/templates/jsons/graphics.json"
            )
        }
        when (result) {
            is CustomResult.Success<*> -> {
                viewModel.stateFlow.update { result.data }
                viewModel.refreshing = true
            }
            is CustomResult.Error -> viewModel.handleError(result)
        }
    }
}

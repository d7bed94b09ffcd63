/*
 * Applies each editor state from the view model to the LayerEditorActivity. BitmapFileSaver shows
 * the loading dialog. SuccessResult sets the new image on the layer, and ErrorResult sets the
 * layer's image without blur. After either result, the handler hides the dialog and resets uiState
 * to EmptyState, so that the same result is not applied again.
 */
package app.editor.action

import app.editor.menu.LayerAction as AspectMode
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class UiEventHandler(
    private val activity: LayerEditorActivity
) {
    /**
     * Handles the UI event based on its type.
     *
     * @param event Encapsulates all possible UI states (Loading, Success, Error, etc.)
     */
    suspend fun handle(event: EditorStateBase) {
        with(activity) {
            when (event) {
                is ErrorResult -> {
                    setImageItem(layerId = event.layerId, blurOldImage = false)
                    dismissLoadingDialog()
                    viewModel.uiState.update { EmptyState }
                }
                is BitmapFileSaver -> {
                    showLoadingDialogWithoutTitle()
                }
                is SuccessResult -> {
                    // Only success passes the result uri, which can be null, together with
                    // blurOldImage true and AUTO_LIGHT.
                    setImageItem(
                        layerId = event.layerId,
                        blurOldImage = true,
                        imageResult = event.uri,
                        aspectLayer = AspectMode.AUTO_LIGHT
                    )
                    dismissLoadingDialog()
                    viewModel.uiState.update { EmptyState }
                }
                is EmptyState -> Unit
            }
        }
    }
}

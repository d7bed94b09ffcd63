package app.collage

import android.widget.Toast
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.MineBexActivity

/**
 * Shows the collage's save result (StateCollectLambda): the loading dialog closes, a failed save
 * opens the error dialog, a saved image is announced and its share dialog opens (the pick shares it through
 * EditorActionHandler kind 0), and the state goes back to none. Written from its caller.
 */
internal fun MineBexActivity.showErrorState(state: ErrorState) {
    when (state) {
        is SaveSuccess -> {
            dismissLoadingDialog()
            Toast.makeText(this, R.string.popup_saved_image_title, Toast.LENGTH_SHORT).show()
            shareDialog = SavedImageShareDialog.show(this, state.saveImageResult, EditorActionHandler(0, this, state))
            viewModel.setOverlay(NoErrorState)
        }
        is SaveImageError -> {
            showErrorDialog()
            dismissLoadingDialog()
            viewModel.setOverlay(NoErrorState)
        }
        else -> Unit
    }
}

package app.collage

import android.widget.Toast
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.MineBexActivity

/**
 * Shows the collage's save result (StateCollectLambda): the loading dialog closes, a failed save
 * opens the error dialog, a saved image is announced, and the state goes back to none. The saved-image share dialog the save once
 * opened is written nowhere, so a short notice stands in for it. Written from its caller.
 */
internal fun MineBexActivity.showErrorState(state: ErrorState) {
    when (state) {
        is SaveSuccess -> {
            dismissLoadingDialog()
            Toast.makeText(this, R.string.popup_saved_image_title, Toast.LENGTH_SHORT).show()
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

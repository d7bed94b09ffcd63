package app.collage

import android.widget.Toast
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.MineBexActivity

internal class StateCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.errorState.collect { state ->
            // The save result (saveCollage): a failed save opens the error dialog, a saved image is
            // announced (the saved-image share dialog exists nowhere); then the state goes back to none.
            when (state) {
                is SaveImageError -> activity.showErrorDialog()
                is SaveSuccess -> Toast.makeText(activity, R.string.popup_saved_image_title, Toast.LENGTH_SHORT).show()
                else -> return@collect
            }
            activity.dismissLoadingDialog()
            activity.viewModel.setOverlay(NoErrorState)
        }
    }
}

/*
 * Runs a profile image save on the IO dispatcher between two loading events sent on the view
 * model's channel. It must be called from a coroutine, and it suspends until both sends and the
 * save finish.
 */
package ixvelio.app.remove.screen.profilephoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading

class ProfilePhotoLoadingCollector(viewModel: NorviTraViewModel, photoInfo: ProfilePhotoInfo) {
    suspend operator fun invoke(){
        // The screen shows and hides the loading dialog from the view model's events.
        (viewModel.eventChannel as Channel<Any?>).send(
            CancelableLoading(false)
        )
        // The save runs off the caller's dispatcher, and the final event waits until it returns.
        withContext(Dispatchers.IO) {
            SaveProfileImageCoroutine(viewModel, photoInfo, null).invokeSuspend(Unit)
        }
        (viewModel.eventChannel as Channel<Any?>).send(DefaultLoading.instance)
    }
    private val viewModel = viewModel
    private val photoInfo = photoInfo
}

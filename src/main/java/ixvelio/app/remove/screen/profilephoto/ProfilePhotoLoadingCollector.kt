package ixvelio.app.remove.screen.profilephoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading

class ProfilePhotoLoadingCollector(viewModel: NorviTraViewModel, photoInfo: ProfilePhotoInfo) {
    suspend operator fun invoke(){
        viewModel.loadingState.update {
            CancelableLoading(false)
        }
        withContext(Dispatchers.IO) {
            SaveProfileImageCoroutine(viewModel, photoInfo)()
        }
        viewModel.loadingState.update { DefaultLoading }
    }
    private val viewModel = viewModel
    private val photoInfo = photoInfo
}

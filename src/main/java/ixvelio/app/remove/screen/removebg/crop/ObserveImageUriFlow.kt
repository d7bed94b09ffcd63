package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

private suspend fun CropImageFragment.observeImageUriFlow() = getViewModel().imageUriFlow.collectLatest { uri ->
    // Load the image URI into the CropImageView.
    binding?.secondary?.setImageUriAsync(uri)
}

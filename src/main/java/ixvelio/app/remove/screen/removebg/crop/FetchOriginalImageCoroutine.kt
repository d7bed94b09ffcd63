package ixvelio.app.remove.screen.removebg.crop

/**
 * A suspend function to fetch the original image using the provided CropViewModel.
 *
 * @param viewModel The CropViewModel instance.
 */
private suspend fun fetchOriginalImage(viewModel: CropViewModel) =
    viewModel.processor.loadBitmap(viewModel.originalPath ?: "")

package ixvelio.app.remove.screen.removebg.crop

/**
 * A suspend function to fetch the result image using the provided CropViewModel.
 *
 * @param viewModel The CropViewModel instance.
 */
private suspend fun fetchResultImage(viewModel: CropViewModel) =
    viewModel.processor.loadBitmap(viewModel.resultPath ?: "")

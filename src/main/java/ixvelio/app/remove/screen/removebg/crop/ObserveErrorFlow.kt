/*
 * Sends each error from the view model's error flow to handleError.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

private suspend fun CropImageFragment.observeErrorFlow() = getViewModel().errorFlow.collectLatest(::handleError)

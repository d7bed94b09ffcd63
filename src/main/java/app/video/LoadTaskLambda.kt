/*
 * Builds a suspend block that loads the current enhance task from preferences.
 */
package app.video

import ixvelio.app.remove.network.model.EnhanceVideoTask

internal fun loadTaskBlock(viewModel: EnhanceVideoViewModel): suspend () -> EnhanceVideoTask? = {
    viewModel.preferences.getEnhanceVideoTask(viewModel.currentTaskId())
}

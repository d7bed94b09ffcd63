/*
 * Collects a MappedFlow of the view model's stateFlow, skipping consecutive duplicates, with an
 * empty handler.
 */
package ixvelio.app.remove.screen.aihair

import app.norvitra.ui.MappedFlow
import kotlinx.coroutines.flow.collectLatest as h
import kotlinx.coroutines.flow.distinctUntilChanged as k

internal suspend fun observeStyles(viewModel: AiHairViewModel) {
    MappedFlow(viewModel.stateFlow, 4).k().h { }
}

package ixvelio.app.remove.screen.aihair

import flows.MappedFlow
import jq.h
import jq.k

internal suspend fun observeStyles(viewModel: AiHairViewModel) {
    MappedFlow(viewModel.stateFlow, 4).k().h { }
}

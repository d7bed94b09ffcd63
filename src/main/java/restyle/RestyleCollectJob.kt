package restyle

import app.remove.callbacks.ViewStateSink
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal suspend fun RestyleCollectJob(activity: RestyleActivity) {
        activity.getScreenViewModel().uiState.collect(ViewStateSink(activity, 14))
    }

package ixvelio.app.remove.screen.aiart

import kotlinx.coroutines.delay

/** Shows an interstitial ad when one is ready, then starts the generation. */
suspend fun showAdThenStart(activity: AiArtActivity) {
    if (activity.adManager.isReady()) {
        activity.adManager.showInterstitial(activity) { }
        // Generation starts 300 ms after show is called, not when the ad closes, since the close
        // callback is empty.
        delay(300L)
    }
    activity.editorViewModel.startGeneration()
}

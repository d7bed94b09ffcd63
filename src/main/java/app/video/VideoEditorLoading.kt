package app.video

import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import kotlinx.coroutines.channels.Channel

/*
 * The video editor's loading dialog, sent as the events BaseActivity shows: a loading dialog
 * (closable by the user when [cancelable]) while the video is trimmed or an ad runs, and its end.
 * Written from the callers (VideoEnhancerEditorActivity, EditorClickHandler, TrimAndEnhanceCoroutine).
 */

@Suppress("UNCHECKED_CAST")
private fun VideoEditorViewModel.send(event: Any) {
    (eventChannel as Channel<Any?>).trySend(event)
}

/** Shows the loading dialog. */
fun VideoEditorViewModel.updateState(cancelable: Boolean) = send(CancelableLoading(cancelable))

/** Shows the loading dialog. */
fun VideoEditorViewModel.setLoading(cancelable: Boolean) = send(CancelableLoading(cancelable))

/** Closes the loading dialog. */
fun VideoEditorViewModel.hideLoading() = send(DefaultLoading.instance)

/*
 * Opens the editor for a stream URI carried by an incoming intent. The result of from(activity,
 * uri) is computed on the IO dispatcher, and the editor starts only when that result is non-null.
 */
package app.home

import android.content.Intent
import intents.getStreamUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity

internal suspend fun handleIncomingIntent(intent: Intent?, activity: HomeComposeActivity) {
    intent ?: return

    intent.getStreamUri()?.let { uri ->
        val resizedUri = withContext(Dispatchers.IO) {
            from(activity, uri)
        }

        resizedUri?.let {
            MainEditorActivity.start(
                activity,
                it,
                "editor_preview",
                false,
            )

            // The extra is removed only after the editor has started. When from returns null, the
            // intent is left unchanged.
            intent.removeExtra(Intent.EXTRA_STREAM)
        }
    }
}

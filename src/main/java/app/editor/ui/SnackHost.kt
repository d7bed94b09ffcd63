package app.editor.ui

import android.view.View
import android.view.ViewGroup

/**
 * A screen that shows a snack message over its content, as AnimationEndListener reads it: when
 * the message's closing animation ends, [snackMessageView] is taken off [rootView].
 */
interface SnackHost {
    val rootView: ViewGroup
    val snackMessageView: View
}

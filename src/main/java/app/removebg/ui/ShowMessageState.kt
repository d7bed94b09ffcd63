/*
 * Enters the loading state: shows a titled loading dialog when the host is a BaseActivity, makes
 * the blocking view visible and hides the retry button.
 */
package app.removebg.ui

import android.view.View
import app.remove.viewmodel.BaseActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ShowMessageState(
    messageRes: Int?,
    fragment: RemoveBackgroundMainEditorFragment,
) {

    // With no resource id, the title is blank and no string lookup happens.
    val message = messageRes?.let { fragment.getString(it) } ?: ""
    (fragment.activity as? BaseActivity)?.showLoadingDialogTitled(message)
    fragment.binding.blockView.visibility = View.VISIBLE
    fragment.binding.btnRetry.visibility = View.GONE
}

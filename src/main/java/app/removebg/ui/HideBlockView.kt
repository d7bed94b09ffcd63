/*
 * Ends the loading state: dismisses the loading dialog when the host activity is a BaseActivity,
 * and hides the blocking view in every case.
 */
package app.removebg.ui

import android.view.View
import app.remove.viewmodel.BaseActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun HideBlockView(fragment: RemoveBackgroundMainEditorFragment) {

    (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
    fragment.binding.blockView.visibility = View.GONE
}

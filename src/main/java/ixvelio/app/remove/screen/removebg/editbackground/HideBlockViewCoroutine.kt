/*
 * Reverses ShowBlockMessageCoroutine: dismisses the loading dialog when the host is a
 * BaseActivity, then hides the block view.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import app.remove.viewmodel.BaseActivity
import kotlinx.coroutines.CoroutineScope

class HideBlockViewCoroutine(private val fragment: EditBackgroundFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
        // Needs a live view binding, otherwise !! throws.
        fragment.binding!!.blockView.visibility = View.GONE
    }
}

/*
 * Starts a blocking phase that HideBlockViewCoroutine reverses: shows a titled loading dialog when
 * the host is a BaseActivity, then makes the block view visible.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import app.remove.viewmodel.BaseActivity
import kotlinx.coroutines.CoroutineScope

class ShowBlockMessageCoroutine(private val messageResId : Int?, private val fragment : EditBackgroundFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.activity as? BaseActivity)?.showLoadingDialogTitled(messageResId?.let(fragment::getString) ?: "")
        // Needs a live view binding, otherwise !! throws.
        fragment.binding!!.blockView.visibility = View.VISIBLE
    }
}

/*
 * Shows the fragment's loading view only for a CancelableLoading state, and sets it to GONE for
 * every other state.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import app.ui.popup.CancelableLoading
import app.ui.popup.LoadingState

class LoadingIndicatorJob(private val owner: TemplateListFragment) {
    suspend fun run(state: LoadingState) {
        owner.binding.loading.visibility = if (state is CancelableLoading) View.VISIBLE else View.GONE
    }
}

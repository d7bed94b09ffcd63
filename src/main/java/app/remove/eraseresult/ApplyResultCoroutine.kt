/*
 * Renders one result state into the fragment: it shows whichever of the before and after bitmaps
 * are present and, when a save message is pending, opens a loading dialog titled with the
 * saved-image string.
 */
package app.remove.eraseresult

import android.widget.ImageView
import app.dialog.LoadingDialogFragment
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

internal fun VelvaVelUiState.applyResult(fragment: VelvaVelResultFragment) {
    beforeImage?.let { (fragment.requireBinding.f as ImageView).setImageBitmap(it) }
    afterImage?.let { (fragment.requireBinding.e as ImageView).setImageBitmap(it) }

    if (showSavedMessage) {
        val fragmentManager = fragment.childFragmentManager
        val title = fragment.getString(R.string.popup_saved_image_title)
        val dialog = LoadingDialogFragment()
        dialog.arguments = com.bumptech.glide.c_2.h("bundle_title" to title)
        dialog.show(fragmentManager, null)
        (fragment.viewModel.value as VelvaVelViewModelHolder).state.update { it.copy(showSavedMessage = false) }
    }
}

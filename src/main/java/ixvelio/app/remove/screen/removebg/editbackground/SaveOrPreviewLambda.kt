/*
 * Handles the editor's save action when switchId is 0 and returns Unit; any other id returns a
 * ContextHolder built from the fragment's context. Saving logs an analytics click first, then
 * either shows a DailyLimitBottomSheet or starts saveEditedImage, depending on the feature check.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.async.ContextHolder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.remove.viewmodel.EditorViewModel as SourceChecks
import app.dialog.DailyLimitBottomSheet
import kotlinx.coroutines.launch

class SaveOrPreviewLambda(private val fragment: EditBackgroundFragment, private val switchId: Int) : () -> Any {
    override fun invoke(): Any {
        when (switchId) {
            0 -> {
                Bundle().also { b ->
                    Firebase.analytics.logEvent("REMOVEBG_EDITBG_CLICK_SAVE", b)
                }
                // When the daily limit of "editor_preview" is reached, the daily limit sheet is
                // shown and nothing is saved.
                if (SourceChecks.hasFeatureAccess(fragment.viewModel, "editor_preview")) {
                    val childFragmentManager = fragment.childFragmentManager
                    val dialog = DailyLimitBottomSheet()
                    // The sheet's arguments carry the service and media type names as plain
                    // strings.
                    dialog.arguments = bundleOf(
                        "service" to "remove_background",
                        "media_type" to "photo"
                    )
                    dialog.show(childFragmentManager, null)
                } else {
                    with(fragment.viewModel) {
                        // Launched in viewModelScope, the save continues after this click returns
                        // and is cancelled only when the view model is cleared.
                        viewModelScope.launch { saveEditedImage() }
                    }
                }
                return Unit
            }
            else -> {
                // requireContext throws IllegalStateException if the fragment is not attached.
                val contextHolder = ContextHolder(fragment.requireContext())
                return contextHolder
            }
        }
    }
}

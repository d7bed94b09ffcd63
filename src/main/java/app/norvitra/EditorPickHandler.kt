/*
 * Handles the editor's two-argument callbacks, with the caseIndex given at construction choosing
 * the branch. Cases 0 and 1 cast the first argument to a ClothItem, hand it to the view model as
 * the backdrop or the cloth, and log the pick; they ignore the second argument. Any other index
 * treats the arguments as a nullable SaveImageResult and a type string. It then opens the home
 * gallery with that result's non-watermarked URI, which is null when the result is null.
 */
package app.norvitra

import analytics.AnalyticsProvider

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import navigation.startHomeGallery

import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

// Two-argument callbacks of the passport editor screen, selected by caseIndex.
class EditorPickHandler(private val activity: NorviTraEditorActivity, private val caseIndex: Int)
    : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val item = p1 as ClothItem
                val viewModel = activity.viewModel
                // Cancelling the previous job before launching means an earlier backdrop selection
                // is cancelled rather than left running alongside the new one.
                viewModel.backdropJob?.cancel()
                viewModel.backdropJob = viewModel.viewModelScope.launch {
                    viewModel.selectBackdrop(item)
                }

                AnalyticsProvider.instance().logEvent(
                    "PASSPORT_MAKER_EDITOR_CLICK_PICK_BACKDROP",
                    bundleOf("id" to item.path)
                )
            }
            1 -> {
                val item = p1 as ClothItem
                val viewModel = activity.viewModel
                viewModel.clothJob?.cancel()
                viewModel.clothJob = viewModel.viewModelScope.launch {
                    viewModel.selectCloth(item)
                }

                // Picking ClothItem.EMPTY is logged as its own event with no parameters instead of
                // as a cloth pick.
                if (item == ClothItem.EMPTY) {
                    AnalyticsProvider.instance().logEvent(
                        "PASSPORT_MAKER_EDITOR_CLICK_PICK_NONE",
                        Bundle()
                    )
                } else {
                    AnalyticsProvider.instance().logEvent(
                        "PASSPORT_MAKER_EDITOR_CLICK_PICK_CLOTH",
                        bundleOf("cloth" to item.path)
                    )
                }
            }
            else -> {
                val result = p1 as SaveImageResult?
                val type = p2 as String?
                activity.startHomeGallery(
                    type = type,
                    imagePath = result?.nonWatermarkUri
                )
            }
        }
    }
}

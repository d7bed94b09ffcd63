/*
 * Dispatches on kind and casts both target and argument to the types that kind expects. Kind 0
 * dismisses a PhotoSelectionGuideSheet, 1 forwards a click to a GenerateMoreItemView's listener, 3
 * loads a Uri into a template preview image, 7 launches a save-completed step when given true, and
 * 8 replaces a collection fragment's items. A mismatched target or argument throws
 * ClassCastException, and unlisted kinds throw IllegalArgumentException.
 */
package ixvelio.app.remove.screen.picker

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import coil.load
import app.ui.collection.ImageGraphicCollectionFragment
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListWhiteItemView
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.GenerateMoreItemView
import app.remove.eraseresult.SaveCompletedCoroutine
import app.remove.eraseresult.VelvaVelViewModelHolder

// Shared callback; `kind` selects which target and action the argument is routed to.
internal class PickerViewActionHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val view = arg as View
                (target as PhotoSelectionGuideSheet).dismissAllowingStateLoss()
            }
            // clickListener is nullable, so the click is dropped when none is set.
            1 -> {
                val view = arg as View
                (target as GenerateMoreItemView).clickListener?.onClick(view)
            }
            // Coil shows ic_image_place_holder while the Uri loads.
            3 -> {
                val uri = arg as Uri
                ((target as TemplateListWhiteItemView).binding.ivPreview as ImageView).load(uri) { placeholder(R.drawable.ic_image_place_holder) }
            }
            7 -> {
                // false is ignored; only true starts the save step, which runs in the view model's
                // viewModelScope and so is cancelled when that view model is cleared.
                if (arg as Boolean) {
                    val viewModel = (target as VelvaVelResultFragment).viewModel.value as VelvaVelViewModelHolder
                    viewModel.viewModelScope.launch { SaveCompletedCoroutine(viewModel).complete() }
                }
            }
            8 -> {
                // The unchecked cast relies on the caller passing a list of the controller's item
                // type.
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>
                (target as ImageGraphicCollectionFragment).getItemController().items = list
            }
            else -> throw IllegalArgumentException("kind $kind stands in PickerViewActionHandlerMerged")
        }
    }
}

// Moved word for word out of AssetPickerCallback.kt (split of a shrunk merge): kinds 0, 1, 4 and the
// else branch, which no caller in the build uses (AssetPickerActivity.onCreateClick uses 3).
// Not compiled: see left-out.txt.

package app.picker.ui

import android.os.Bundle
import app.media.SnapAsset
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.picker.PickerOption

/**
 * A single callback type serves several call sites: caseIndex decides how invoke reads its one
 * untyped input, and a mismatched input type throws ClassCastException.
 */
internal class AssetPickerCallback(private val activity: AssetPickerActivity, private val caseIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (this.caseIndex) {
            // The input is the options dialog's Boolean result; the dialog is dismissed first, and
            // the list reloads only when the result is true.
            0 -> {
                val result = input as Boolean
                activity.optionsDialog().dismiss()
                if (result) {
                    activity.viewModel.reload()
                }
            }

            1 -> {
                val result = input as Boolean
                activity.optionsDialog().dismiss()
                if (result) {
                    activity.viewModel.reload()
                }
            }

            4 -> {

                val option = input as PickerOption

                // The branch is chosen by ordinal, so reordering PickerOption entries changes the
                // behaviour: ordinal 0 reopens the dialog with a case-1 callback, ordinal 1 opens
                // settings, and any other ordinal throws.
                when (option.ordinal) {
                    0 -> activity.optionsDialog().show(AssetPickerCallback(activity, 1), false)
                    1 -> activity.optionsDialog().openSettings()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Every caseIndex other than 0, 1 and 4 treats the input as a SnapAsset: it
                // selects the asset, then logs IMAGE_PICKER_GALLERY with an empty bundle.
                val asset = input as SnapAsset
                activity.onItemSelected(asset)
                val bundle = Bundle()
                Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", bundle)
            }
        }
    }
}

/*
 * Builds one of several picker dependencies, chosen by case index, from the activity's intent and
 * fields. Case 0 builds view model creation extras, case 1 the pickup router, and case 2 the image
 * picker helper. Any other index closes the activity.
 */
package app.picker.ui

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import ixvelio.app.remove.screen.picker.ImagePickupRouter

internal class AssetPickerFactory(private val activity: AssetPickerActivity, private val caseIndex: Int) : Function0<Any> {

    override fun invoke(): Any {

        when (caseIndex) {
            0 -> {
                return MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
                    // The service comes from the upper-case "FEATURE" query parameter, then the
                    // lower-case "feature" query parameter, then the "FEATURE" intent extra. It is
                    // null if none of these is present.
                    this[DEFAULT_ARGS_KEY] = bundleOf(
                        "service" to (activity.intent.data?.getQueryParameter("FEATURE") ?:
                        activity.intent.data?.getQueryParameter("feature") ?:
                        activity.intent.getStringExtra("FEATURE")),
                        "config" to activity.intent.getParcelableExtra<Parcelable>("config"))
                }
            }
            1 -> {
                // The router is built from the activity's view model and result launcher, so both
                // must be ready before this case runs.
                return  ImagePickupRouter(
                    activity,
                    activity.viewModel,
                    false,
                    activity.resultLauncher,
                )
            }
            2 -> {
                return ImagePickerHelper(activity)
            }
            else -> {
               // finish returns Unit, so this case closes the screen and hands Unit back as the
               // result.
               return activity.finish()
            }
        }
    }
}

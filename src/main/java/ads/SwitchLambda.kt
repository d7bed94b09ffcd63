package ads

import android.content.Intent
import android.os.Parcelable
import app.home.HomeActions
import app.media.MediaKind
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

/**
 * Shared one-argument callback; [caseIndex] selects which body runs,
 * [target] and [payload] are the values it captured.
 */
class SwitchLambda(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Each branch casts value, target and payload to the types it needs. Pairing a caseIndex
        // with objects of other types throws ClassCastException when the branch runs.
        when (caseIndex) {
            else -> {
                val isSupported = value as Boolean
                if (isSupported) {
                    val activity = (target as HomeActions).activity
                    val featureCode = payload as String
                    // This flag picks the newer asset picker. Otherwise the older image picker
                    // opens with the same feature code.
                    if (com.bumptech.glide.c_2.p().getBoolean("IS_NEW_ASSET_PICKER_ENABLED")) {
                        val config = AssetPickerConfig(
                            featureCode,
                            MediaKind.PHOTO,
                            SelectionType.Single.instance,
                            !featureCode.equals("enhance_image"),
                            false
                        )
                        val intent = Intent(activity, AssetPickerActivity::class.java)
                        intent.putExtra("config", config)
                        // The Parcelable cast picks one putExtra overload for null. Without it the
                        // call is ambiguous. The "template" key is still stored, holding null.
                        intent.putExtra("template", null as Parcelable?)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", featureCode)
                        // SHOULD_SEND_RESULT is false because the picker is opened with
                        // startActivity and gives back no result.
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.startActivity(intent)
                    }
                }
                return Unit
            }
        }
    }
}

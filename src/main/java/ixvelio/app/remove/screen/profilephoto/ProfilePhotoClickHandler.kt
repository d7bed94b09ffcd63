/*
 * Turns one action code into a screen reaction; each handler instance is fixed to one code, and
 * `invoke` casts `data` to the type that code expects. Codes 0 to 5 show a picked photo, finish
 * with a saved result, toggle the retry layout, close the screen, start processing and apply a
 * size. Any other code treats `data` as a colour string. Several branches also log an analytics
 * event.
 */
package ixvelio.app.remove.screen.profilephoto

import analytics.AnalyticsProvider
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoClickHandler(
    val activity: ProfilePhotoActivity,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                // A null `data` is a nullable cast here, so this branch then does nothing.
                val info = data as EditingPhotoInfo?
                if (info != null) {
                    activity.binding.photoImage.setImageURI(info.uri)
                    val photoRatio = info.photoRatio
                    // Width divided by height, for example 0.5 gives a 3.5 × 7.0 cm ratio.
                    if (photoRatio != null) {
                        // Fixed 3.5 cm width, height follows the photo's aspect ratio
                        val ratio = ProfilePhotoConfig.ProfilePhotoRatio(
                            3.5f.toString(),
                            (3.5f / photoRatio).toString(),
                            "cm"
                        )
                        activity.ratioController.selectedItem = ratio
                        activity.applyRatio(ratio)
                    }
                }
            }
            1 -> {
                // A null `data` makes this non-null cast throw; a state without a URI finishes
                // nothing.
                val state = data as ProfilePhotoState
                val uri = state.uri
                if (uri != null) {
                    activity.finishWithResult(uri, "passport_maker")
                }
            }
            2 -> {
                val visible = data as Boolean
                activity.binding.retryLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
            3 -> {
                activity.finish()
                AnalyticsProvider.get().logEvent("PROFILE_PHOTO_CLICK_BACK", Bundle())
            }
            4 -> {
                activity.editorViewModel.startProcessing()
            }
            5 -> {
                val ratio = data as ProfilePhotoConfig.ProfilePhotoRatio
                activity.applyRatio(ratio)
                val bundle = bundleOf("size" to ratio.text)
                AnalyticsProvider.get().logEvent("PROFILE_PHOTO_CLICK_SIZE", bundle)
            }
            else -> {
                // `Color.parseColor` throws IllegalArgumentException for strings it cannot parse,
                // so the analytics event is never logged for them.
                val color = data as String
                activity.binding.photoCard.setCardBackgroundColor(Color.parseColor(color))
                val bundle = bundleOf("color" to color)
                AnalyticsProvider.get().logEvent("PROFILE_PHOTO_CLICK_COLOR", bundle)
            }
        }
    }
}

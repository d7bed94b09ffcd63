/*
 * Builds one list item per ratio, each carrying the ratio, a selected flag and a click handler. A
 * click first notifies the Callbacks listener and logs an analytics event with a short ratio name.
 * It then stores the clicked ratio as selectedRatio. The fragment sets the ratios, callbacks and
 * selection through the delegated properties.
 */
package ixvelio.app.remove.screen.removebg.crop

import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class RatioEpoxyController : EpoxyController() {

    interface Callbacks {
        fun onRatioClick(ratio: Ratio)
    }

    var ratios: List<Ratio> by RatioChangeObserver(this)

    var callbacks: Callbacks? by RatioChangeObserver(this, 2)

    var selectedRatio: Ratio? by RatioChangeObserver(this, 1)

    override fun buildModels() {

        ratios.forEach { ratio ->
            val title = when (ratio) {
                is CustomRatio -> "${ratio.width}-${ratio.height}"
                RatioPreset.FREE -> "free"
                RatioPreset.ORIGINAL -> "original"
            }
            ratioItemView {
                // Ids come from the title, so a custom 16:9 gets id 16-9 and the presets use fixed
                // words; each ratio in the list needs a distinct title.
                id(title)
                ratio(ratio)
                itemSelected(this@RatioEpoxyController.selectedRatio == ratio)
                clickListener { _ ->
                    this@RatioEpoxyController.callbacks?.let {
                        it.onRatioClick(ratio)

                        val name = when (ratio) {
                            is CustomRatio -> "${ratio.width}:${ratio.height}"
                            RatioPreset.FREE -> "free"
                            RatioPreset.ORIGINAL -> "org"
                        }
                        Firebase.analytics.logEvent(
                            "REMOVEBG_RESULT_CROP_CLICK_RATIO",
                            bundleOf("ratio" to name)
                        )
                    }

                    // The selection is stored even when no callbacks are set, so the highlight
                    // moves whether or not the crop view changes.
                    this@RatioEpoxyController.selectedRatio = ratio
                }
            }
        }
    }

}

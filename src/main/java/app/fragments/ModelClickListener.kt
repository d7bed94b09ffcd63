/*
 * Handles a tap on an enhancement model choice in EnhanceImageActivity, and ignores it while no
 * faces are present or processing is running. Otherwise it re-enables every view in
 * selectedImages, disables the tapped one, logs an analytics event, then passes index to both
 * startEnhance and setSelectedModel. kind 0 throws.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import analytics.AnalyticsProvider
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class ModelClickListener(
    val target: Any,
    val index: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> throw IllegalArgumentException("kind $kind stands in ModelClickListenerMerged")
            else -> {
                val activity = target as EnhanceImageActivity
                val selectedModelNames = activity.viewModel.facesFlow.value.faces
                // Either early return leaves the views, analytics and selection untouched.
                if (selectedModelNames.isEmpty()) return
                if (activity.viewModel.isProcessing) return

                for (textView in activity.selectedImages) {
                    textView.isEnabled = true
                }
                view.isEnabled = false

                val bundle = Bundle()
                bundle.putAll(com.bumptech.glide.c_2.h("model" to index))
                AnalyticsProvider.getAnalytics().a.zzy("EDITOR_ENHANCE_CLICK_MODEL", bundle)

                activity.viewModel.startEnhance(index)
                activity.faceController.setSelectedModel(index)
            }
        }
    }
}

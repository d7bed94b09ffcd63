package app.removebg.process

import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import androidx.core.view.updateLayoutParams

import media.DataStoreProvider

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class ActivityResultHandler(
    private val activity: DetectAndRemoveBackgroundActivity,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handleBack(value as View, activity)
            1 -> handleUiState(value as Pair<Bitmap, Boolean>?, activity)
            else -> handlePopupState(value as RemovedImageData?, activity)
        }
    }

    private fun handleBack(it: View, activity: DetectAndRemoveBackgroundActivity) {
        activity.finish()
    }

    private fun handleUiState(result: Pair<Bitmap, Boolean>?, activity: DetectAndRemoveBackgroundActivity) {
        // Show the preview bitmap together with whether the background is already removed
        if (result != null) {
            val image = result.first
            val success = result.second

            // Set the bitmap directly to the image resource in UI
            activity.binding.imageView.setImageBitmap(image)

            // --- ImageView sizing logic ---
            // Width is constrained by screen width minus paddings; height is computed keeping aspect ratio
            val widthPx = activity.resources.displayMetrics.widthPixels - DataStoreProvider.dpToPx(32.0f) * 2
            val heightPx = image.height.toFloat() / image.width.toFloat() * widthPx
            val targetView = activity.binding.imageView

            targetView.updateLayoutParams {
                width = widthPx
                height = heightPx.toInt()
            }

            // If processing succeeds: set done label and transparent image background
            if (success) {
                activity.binding.statusText.text = activity.getString(R.string.common_done)
                activity.binding.imageView.setBackgroundResource(R.drawable.im_transparent_bg)
            } else {
                activity.binding.statusText.text = activity.getString(R.string.popup_loading_processing_remove_background)
                activity.binding.imageView.foreground = null
                activity.binding.imageView.setBackgroundResource(0)
            }
        }
    }

    private fun handlePopupState(data: RemovedImageData?, activity: DetectAndRemoveBackgroundActivity) {
        // If there is data to return (processed image exported), forward to caller activity
        if (data != null) {
            // Finish this Activity and send result back to the one that invoked us
            activity.setResult(-1, Intent().apply {
                putExtra("data", data)
            })
            activity.finish()
        }
    }
}

/*
 * Shows a loading indicator on the slider and prepares matching before and after images on the IO
 * dispatcher. It then hands their paths to the slider and hides the indicator, or on failure only
 * hides the indicator.
 */
package app.editor.ui

import android.view.View
import app.image.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ixvelio.app.remove.customview.BeforeAfterImageSlider

suspend fun showBeforeAfter(
    beforeAfterImageSlider: BeforeAfterImageSlider,
    bitmapUtils: BitmapUtils,
    before: String,
    after: String
) {
    beforeAfterImageSlider.views.loading.visibility = View.VISIBLE
    val bitmapResult = withContext(Dispatchers.IO) {
        prepareClipImages(bitmapUtils, before, after)
    }
    if (bitmapResult == null) {
        beforeAfterImageSlider.views.loading.visibility = View.GONE
        return
    }
    beforeAfterImageSlider.setBeforeImage(bitmapResult.first)
    beforeAfterImageSlider.showImage(bitmapResult.second, true)
    // Keeps the indicator visible for 500 ms after the images are set.
    delay(500)
    beforeAfterImageSlider.views.loading.visibility = View.GONE
}

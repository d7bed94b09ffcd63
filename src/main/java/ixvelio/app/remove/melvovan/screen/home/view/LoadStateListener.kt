/*
 * Acts as a Coil request callback that ends the loading state of a TemplateItemView's thumbnail,
 * with the index choosing whether it serves as the error handler or the success handler.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import ixvelio.app.remove.R

/**
 * Thumbnail load callback: index 0 handles a failed load, any other index a successful one.
 * */
class LoadStateListener(val itemView: TemplateItemView, val index: Int) :
    Function2<ImageRequest, ImageResult, Unit> {
    override fun invoke(requestState: ImageRequest, result: ImageResult) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if an index-0 listener receives a non-error
                // result.
                result as ErrorResult
                itemView.binding.viewThumbnail.setImageResource(R.drawable.ic_image_place_holder)
                itemView.binding.progress.visibility = View.GONE
            }

            else -> {
                result as SuccessResult
                itemView.binding.progress.visibility = View.GONE
            }
        }
    }

}

/*
 * Coil image listener that hides an item's loading indicator once its image request ends, on
 * success or on error. The [kind] value fixes which view type [target] is cast to: 2 means an
 * AiHairItemView, 5 means an ImageErrorCallback, and any other value means a FilterItemView. For
 * kind 5, only failures are passed on. onStart does nothing.
 */
package ixvelio.app.remove.screen.aiart

import android.view.View
import callbacks.ImageErrorCallback
import ixvivel.IxviVelItemView as FilterItemView
import coil.request.ErrorResult as ImageLoadError
import coil.request.ImageRequest.Listener as ImageLoadListener
import coil.request.ImageRequest as ImageLoadRequest
import coil.request.SuccessResult as ImageLoadSuccess
import ixvelio.app.remove.screen.aihair.AiHairStyleItemView as AiHairItemView

// One shared callback object: [kind] selects the role of the instance and what [target] holds.
@Suppress("UNCHECKED_CAST")
class AiArtEventHandler : ImageLoadListener {
    /**
     * Read on every success or error callback, so it must match the runtime type of [target]; a
     * mismatch fails the cast when the request ends.
     */
    val kind: Int
    /**
     * Cast to a non-null type in every branch except a kind 5 success, so a null here throws when
     * the request ends.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    private fun ignoreResult(request: ImageLoadRequest?, result: ImageLoadSuccess?) {}

    private fun ignore() {}

    private fun skip() {}

    private fun ignoreRequest(request: ImageLoadRequest?) {}

    private fun skipRequest(request: ImageLoadRequest?) {}

    private fun dropRequest(request: ImageLoadRequest?) {}

    /**
     * Hides the same indicator that onError hides, so the spinner goes away however the load ends.
     */
    override fun onSuccess(request: ImageLoadRequest, result: ImageLoadSuccess) {
        when (kind) {
            2 -> {
                (target as AiHairItemView).binding.loading.visibility = View.GONE
            }

            // A kind 5 handler reports only failures, so a successful load is ignored.
            5 -> {

            }

            else -> {
                (target as FilterItemView).binding.progress.visibility = View.GONE
            }
        }

    }

    override fun onError(request: ImageLoadRequest, error: ImageLoadError) {
        when (kind) {
            2 -> {
                (target as AiHairItemView).binding.loading.visibility = View.GONE
            }

            // Passes the original request and error result on to the callback unchanged.
            5 -> {
                (target as ImageErrorCallback).invoke(request, error)
            }

            else -> {
                (target as FilterItemView).binding.progress.visibility = View.GONE
            }
        }

    }

    override fun onStart(request: ImageLoadRequest) {}
}

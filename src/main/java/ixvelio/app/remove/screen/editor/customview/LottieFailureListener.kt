/*
 * When the Lottie animation fails to load, the item falls back to a static icon: the image view is
 * shown with the service's icon resource and the animation view is hidden.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener

class LottieFailureListener(@JvmField val holder: ServiceItemView) : LottieListener<Throwable> {
  override fun onResult(throwable: Throwable) {
    (holder.binding.iconImg as ImageView).apply {
      visibility = View.VISIBLE
    }
    (holder.binding.iconLottie as LottieAnimationView).apply {
      visibility = View.GONE
    }
    with(holder) {
      (binding.iconImg as ImageView).setImageResource(service.iconRes)
    }
  }
}

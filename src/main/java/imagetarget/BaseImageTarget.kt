package imagetarget

import android.graphics.Bitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The Glide bitmap target the app's image targets extend (the name the code gives it); written
 * from its subclass BitmapTarget: the loaded bitmap is handed on as [onResourceReady] (one
 * argument), the transition is not used. [kind] names the subclass, as the shrinker numbered it.
 */
abstract class BaseImageTarget(@JvmField val kind: Int) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResourceReady(resource as Any)
    }

    abstract fun onResourceReady(resource: Any)
}

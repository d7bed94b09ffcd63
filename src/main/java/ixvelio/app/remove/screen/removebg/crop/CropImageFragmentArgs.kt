/*
 * Carries the crop screen's two file paths into and out of a navigation Bundle under the keys
 * bitmapPath and maskPath. toBundle and fromBundle must use the same keys, so renaming a key in
 * one means renaming it in the other.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of CropImageFragment, written by hand: the paths of the image and of its mask. */
data class CropImageFragmentArgs(val bitmapPath: String, val maskPath: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("bitmapPath", bitmapPath)
        putString("maskPath", maskPath)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropImageFragmentArgs {
            bundle.classLoader = CropImageFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with this message rather than building
            // args with a null path.
            val bitmapPath = requireNotNull(bundle.getString("bitmapPath")) { "Argument \"bitmapPath\" is missing and does not have an android:defaultValue" }
            val maskPath = requireNotNull(bundle.getString("maskPath")) { "Argument \"maskPath\" is missing and does not have an android:defaultValue" }
            return CropImageFragmentArgs(bitmapPath, maskPath)
        }
    }
}

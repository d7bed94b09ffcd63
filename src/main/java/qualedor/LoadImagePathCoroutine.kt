/*
 * Decodes the image at the given path and passes the bitmap, with the binding's root view, to
 * l_2.s.
 */
package qualedor

import app.image.BitmapUtils
import kotlin.jvm.internal.l_2

suspend fun loadImagePath(fragment: RestorationResultFragment, imagePath: String) {
    // Throws if the binding is already null, as it is after onDestroyView.
    val slider = requireNotNull(fragment.binding).root
    l_2.s(fragment, slider, BitmapUtils.decodeBitmapFromPath(imagePath))
}

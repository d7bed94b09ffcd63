package utils

import android.view.View

object DimensionUtils {
    /**
     * Sizes [view] to the largest box of [aspectRatio] (width / height) that fits in
     * [maxWidth] x [maxHeight] once [margin] is kept free on every side, the margins included in
     * the size set.
     */
    @JvmStatic
    fun resizeToAspectRatio(view: View, aspectRatio: Float, maxWidth: Int, maxHeight: Int, margin: Float) {
        val innerWidth = maxWidth - 2 * margin
        val innerHeight = maxHeight - 2 * margin
        var width = innerWidth
        var height = width / aspectRatio
        if (height > innerHeight) {
            height = innerHeight
            width = height * aspectRatio
        }
        val params = view.layoutParams ?: return
        params.width = (width + 2 * margin).toInt()
        params.height = (height + 2 * margin).toInt()
        view.layoutParams = params
    }
}

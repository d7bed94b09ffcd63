package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Matrix
import android.view.ViewTreeObserver
import gesture.TransformInfo
import ixvelio.app.remove.customview.layer.SnapLayerImageView

/** Told when the object layer of the remove-background pad is moved, scaled or turned (written from EditBackgroundFragment). */
interface LayerListener {
    fun onObjectTransformChanged(matrix: Matrix)
}

/** Calls [listener] with the object image's matrix each time it changes, checked before each draw. */
fun SnapLayerImageView.setListener(listener: LayerListener) {
    val last = Matrix(imageView.matrix)
    imageView.viewTreeObserver.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
        val current = imageView.matrix
        if (current != last) {
            last.set(current)
            listener.onObjectTransformChanged(Matrix(current))
        }
        true
    })
}

/** Turns, scales and moves the object image (and its boundary) as [matrix] does about the image's pivot. */
fun SnapLayerImageView.setObjectTransform(matrix: Matrix) {
    val values = FloatArray(9).also(matrix::getValues)
    val a = values[Matrix.MSCALE_X]
    val b = values[Matrix.MSKEW_X]
    val c = values[Matrix.MSKEW_Y]
    val d = values[Matrix.MSCALE_Y]
    val scale = Math.hypot(a.toDouble(), c.toDouble()).toFloat()
    val rotation = Math.toDegrees(Math.atan2(c.toDouble(), a.toDouble())).toFloat()
    val px = imageView.pivotX
    val py = imageView.pivotY
    // A view's matrix is T(translation + pivot) * R * S * T(-pivot): take the pivot part out again.
    val translationX = values[Matrix.MTRANS_X] - px + (a * px + b * py)
    val translationY = values[Matrix.MTRANS_Y] - py + (c * px + d * py)
    val info = TransformInfo(rotation, scale, translationX, translationY, imageView.width.toFloat(), imageView.height.toFloat())
    if (info.rotation != imageView.rotation || info.scale != imageView.scaleX ||
        info.translationX != imageView.translationX || info.translationY != imageView.translationY
    ) {
        setTransformInfo(info)
    }
}

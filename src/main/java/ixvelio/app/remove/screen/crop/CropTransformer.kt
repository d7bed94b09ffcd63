package ixvelio.app.remove.screen.crop

import android.graphics.Matrix
import android.graphics.RectF

/**
 * The frames of the crop screen's image after a turn and a mirror (CropViewModel.transformer, the
 * merged crop callback): the image of [width] x [height] turned about its centre, and the crop frame
 * over it. The crop frame is the whole turned image; the crop view fits the picked ratio into it
 * (CropActivity.applyRatio).
 */
class CropTransformer @JvmOverloads constructor(private val width: Float = 1f, private val height: Float = 1f) {
    private var image = RectF(0f, 0f, width, height)
    private var crop = RectF(image)

    fun applyTransform(request: TransformRequest) {
        val matrix = Matrix()
        matrix.postRotate(request.degree.toFloat(), width / 2, height / 2)
        if (request.isFlipped) matrix.postScale(-1f, 1f, width / 2, height / 2)
        val area = RectF(0f, 0f, width, height)
        matrix.mapRect(area)
        image = area
        crop = RectF(area)
    }

    fun cropArea(): RectF = RectF(crop)

    fun imageArea(): RectF = RectF(image)
}

package app.async

import android.graphics.Bitmap
import android.graphics.Canvas
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/** This bitmap drawn on [canvas] with a layer's transform (BitmapUtils.drawTransformedBitmap). */
fun Bitmap.drawTransformed(canvas: Canvas, info: NorviTraLayerTransformInfo) =
    BitmapUtils.drawTransformedBitmap(this, canvas, info)

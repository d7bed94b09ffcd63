package app.transform

import android.widget.ImageView
import u4.captureTransform

/** The view's current move, scale and turn as a layer transform (u4.captureTransform). */
fun ImageView.toLayerTransformInfo() = captureTransform()

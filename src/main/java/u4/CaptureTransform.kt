package u4

import android.widget.ImageView
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/** The view's current rotation, scale, offset and width as a layer transform (as CountryCodes.getTransformInfo reads it). */
fun ImageView.captureTransform(): NorviTraLayerTransformInfo =
    NorviTraLayerTransformInfo(rotation, scaleX, scaleY, translationX, translationY, width)

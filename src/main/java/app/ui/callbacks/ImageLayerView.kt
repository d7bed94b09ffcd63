/*
 * Layer view for image menu items. On binding, it loads the bitmap on the view's coroutine scope,
 * using the auto-light URI when that mode is on and the URI exists. Sample items are darkened;
 * otherwise the bitmap is tinted with menuItem's color when b_2.D returns true for it, or kept as
 * loaded. The result is then passed to the wrapper. Selection changes toggle a tap-to-replace
 * hint.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.support.v4.media.session.b_2
import android.util.AttributeSet
import android.view.View
import app.editor.callbacks.LayerWrapper
import conversion.viewScope
import editor.menu.EditorMenuItem
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class ImageLayerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :  LayerWrapper(context, attrs, defStyleAttr) {

    override fun onDataBound(item: EditorMenuItem) {
        item as EditorMenuImageItem
        viewScope(this).launch {
            val uri = if(item.isAutoLightOn && item.autoLightUri != null) item.autoLightUri else item.uri
            val bitmap = TextBitmapRenderer.loadBitmap(context, uri)?.let {
                when {
                    item.isSample -> {
                        // Falls back to ARGB_8888 because a bitmap's config can be null.
                        val sample = Bitmap.createBitmap(it.width, it.height, it.config ?: Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(sample)
                        val paint = Paint().apply {
                            // The matrix keeps each channel and alpha but subtracts 120 from red,
                            // green and blue, clamped at 0: a value of 200 becomes 80, and
                            // anything at or below 120 turns black.
                            colorFilter = ColorMatrixColorFilter(
                                ColorMatrix(
                                    floatArrayOf(
                                        1f, 0f, 0f, 0f, -120f,
                                        0f, 1f, 0f, 0f, -120f,
                                        0f, 0f, 1f, 0f, -120f,
                                        0f, 0f, 0f, 1f, 0f
                                    )
                                )
                            )
                        }
                        canvas.drawBitmap(it, 0f, 0f, paint)
                        sample
                    }
                    // The color is read from menuItem, not from the item parameter, and the !!
                    // throws if that color is null.
                    b_2.D((menuItem as EditorMenuImageItem?)?.color) -> {
                        TextBitmapRenderer.tintWithColor(it, (menuItem as EditorMenuImageItem?)?.color!!)
                    }
                    else -> it
                }
            }
            // A failed load keeps whatever bitmap the wrapper already shows.
            if (bitmap != null) {
                setWrapperBitmap(bitmap)
            }
        }
    }

     override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
         val tapToReplace: View = binding.tapToReplace
         // The hint shows only when unselected and menuItem is marked replaceable; a null menuItem
         // hides it.
         tapToReplace.visibility = if (!selected && menuItem?.isReplaceable == true) View.VISIBLE else View.GONE
    }
}

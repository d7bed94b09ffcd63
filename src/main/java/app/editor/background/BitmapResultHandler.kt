package app.editor.background

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import utils.DimensionUtils
import app.editor.sticker.ImageStickerView as PopupContentMarker

object BitmapResultHandler {
    
    fun handleSetImage(activity: MainEditorActivity, bitmap: Bitmap) {
        // Replace the displayed image with the given bitmap
        activity.binding.canvasView.setImage(bitmap)
    }

    fun handleAddObject(activity: MainEditorActivity, bitmap: Bitmap) {
        // Add bitmap as a new movable sticker/object
        val graphicView = activity.binding.canvasView.binding.third as EditorGraphicView
        val size = graphicView.objectSize
        
        // Create a new object view sized to the graphic view's object size
        val shapeView = PopupContentMarker(graphicView.context).apply {
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
            id = View.generateViewId()
        }
        
        // Add to graphic view 
        graphicView.addGraphic(shapeView)
        
        // Set the object view with the bitmap
        shapeView.mBitmap = bitmap
        shapeView.getObjectView().setImageBitmap(bitmap)
        
        // Set proper scale for the bitmap
        shapeView.initialBitmapScale = size / bitmap.width.toFloat()
        
        // Maintain aspect ratio
        val marginStart = (shapeView.getObjectView().layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val outerSize = 2 * marginStart + size
        DimensionUtils.resizeToAspectRatio(shapeView, aspectRatio, outerSize, outerSize, marginStart.toFloat())
        
        // Set object view dimensions to maintain aspect ratio
        DimensionUtils.resizeToAspectRatio(shapeView.getObjectView(), aspectRatio, size, size, 0.0f)
    }
}

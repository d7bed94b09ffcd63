/*
 * Inflates a layer layout into itself, gathers the required child views into a StickerBinding and
 * fails as soon as any of them is missing. Touches on the boundary container go to a
 * StickerTouchListener that is also given the rotate and resize handles, and clicks on the image
 * go to a ClickHandler. The image's rotation, scale and translation can be read out as a
 * TransformInfo and written back to both the image and the boundary, which keeps the two aligned.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.misc.StickerBinding
import app.ui.callbacks.ActionCallback
import app.remove.dispatch.SwitchInvoker
import app.background.ClickHandler
import ixvelio.app.remove.R
import gesture.LayoutCallback
import app.editor.sticker.StickerListener
import gesture.StickerTouchListener
import gesture.TransformInfo
import util.DimensionUtils
import viewbinding.ViewFinder as ViewLookup

class SnapLayerImageView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, DEFAULT_DEF_STYLE_ATTR) {
    var listener: StickerListener? = null

    /**
     * Inflating with this as root attaches the layout to this view; each lookup then throws a
     * NullPointerException naming the resource if the child is absent.
     */
    val binding: StickerBinding = LayoutInflater.from(context).inflate(R.layout.snap_layer_image_view, this).run {
        val _boundaryContainer = ViewLookup.findChildViewById(R.id.boundaryContainer, this@SnapLayerImageView) as FrameLayout?
            ?: throw missingViewError(R.id.boundaryContainer)
        val _resizeHandle = ViewLookup.findChildViewById(R.id.ic_resize, this@SnapLayerImageView) as ImageView?
            ?: throw missingViewError(R.id.ic_resize)
        val _rotateHandle = ViewLookup.findChildViewById(R.id.ic_rotate, this@SnapLayerImageView) as ImageView?
            ?: throw missingViewError(R.id.ic_rotate)
        val _image = ViewLookup.findChildViewById(R.id.image, this@SnapLayerImageView) as ImageView?
            ?: throw missingViewError(R.id.image)
        val _imageContainer = ViewLookup.findChildViewById(R.id.imageContainer, this@SnapLayerImageView) as FrameLayout?
            ?: throw missingViewError(R.id.imageContainer)
        // The bounding view must exist but is not kept in the binding.
        ViewLookup.findChildViewById(R.id.view_bounding, this@SnapLayerImageView) as SnapBoundaryView?
            ?: throw missingViewError(R.id.view_bounding)
        StickerBinding(
            this@SnapLayerImageView,
            _boundaryContainer,
            _resizeHandle,
            _rotateHandle,
            _image,
            _imageContainer
        )
    }

    val boundaryContainer: FrameLayout

    val imageView: ImageView
        get() = binding.image

    init {
        // Set here because the binding property above has already been initialized, in declaration
        // order, by the time init runs.
        boundaryContainer = binding.boundaryContainer
        val imageViewContext = getContext()
        val style = StickerTouchListener(
            imageViewContext,
            LayoutCallback(this, 0),
            binding.rotateHandle,
            binding.resizeHandle,
            SwitchInvoker(this, 9),
            ActionCallback(this, 12)
        )
        // Drags on the boundary container, not the image, drive the sticker gestures.
        boundaryContainer.setOnTouchListener(style)
        imageView.setOnClickListener(ClickHandler(this, 12))
    }

    private fun missingViewError(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val transformInfo: TransformInfo?
        get() {
            // Width and height are only included in the result, not used to decide whether it is
            // null.
            val width = imageView.width.toFloat()
            val height = imageView.height.toFloat()
            val rotation = imageView.rotation
            val scaleX = imageView.scaleX
            val translationX = imageView.translationX
            val translationY = imageView.translationY
            // Null means untransformed: rotation 0, scaleX 1 and no translation; scaleY is not
            // checked, so rotation 0, scale 1 and translationX 5 still yields a TransformInfo.
            return if (rotation == 0f && scaleX == 1f && translationX == 0f && translationY == 0f) {
                null
            } else TransformInfo(rotation, scaleX, translationX, translationY, width, height)
        }

    fun setBoundaryVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden boundary also takes no layout space and gets no
        // touches.
        boundaryContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTransformInfo(info: TransformInfo) {
        // The same transform goes to both views so the boundary keeps tracking the image.
        DimensionUtils.applyTransform(imageView, info)
        DimensionUtils.applyTransform(boundaryContainer, info)
    }

    companion object {
        /**
         * Passed as defStyleAttr, so no theme default style is applied.
         */
        const val DEFAULT_DEF_STYLE_ATTR = 0
    }
}

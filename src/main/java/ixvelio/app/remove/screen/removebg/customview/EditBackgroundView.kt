/*
 * Shows the cut-out photo (imgOriginalContainer) above a replaceable background
 * (transparentBackground) inside bgContainer. setInitialImageBitmap stores the photo once, and
 * updateBitmap, which also reruns from onSizeChanged, fits it to the view. Once the image view has
 * a real size, fitContainerToImage matches bgContainer and the background to it. The background is
 * either a colour with opacity, which turns touch off, or a blurred image loaded through a request
 * builder, which turns on a MultiTouchListener. Every transform update is reported through
 * backgroundTransformListener as a DialogClickListener, or as null while the background is
 * untouched.
 */
package ixvelio.app.remove.screen.removebg.customview

import a9.a_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnNextLayout
import com.facebook.internal.o0_2
import effect.BackgroundBlurTransformation
import gesture.DialogClickListener
import gesture.MultiTouchListener
import coil.request.CachePolicy as b_2
import l9.e_2
import l9.i_2
import o9.c_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.databinding.EditBackgroundViewBinding
import target.BackgroundImageTarget
import util.DimensionUtils

class EditBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Held so a later colour or image choice can dispose a load still in flight before starting
     * anything new.
     */
    private var imageLoadRequest: e_2? = null
    /**
     * Set only once by setInitialImageBitmap; updateBitmap does nothing while it is null.
     */
    private var initialBitmap: Bitmap? = null
    private val binding: EditBackgroundViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.edit_background_view, this, false)
        addView(view)
        binding = EditBackgroundViewBinding.bind(view)
        // An empty click listener makes the view clickable, so taps on empty areas are consumed
        // here.
        setOnClickListener { }
    }

    /**
     * Called with null whenever the background has no rotation, scaling or translation.
     */
    var backgroundTransformListener: ((DialogClickListener?) -> Unit)? = null

    companion object {
        fun notifyTransformListener(bgView: EditBackgroundView) {
            // Invoked from the MultiTouchListener on every transform update.
            bgView.backgroundTransformListener?.invoke(bgView.getBackgroundTransformInfo())
        }

        /**
         * Reads imgOriginalContainer.imageView's current width and height, so it must run after
         * that view is laid out, otherwise the container becomes 0 by 0.
         */
        fun fitContainerToImage(bgView: EditBackgroundView) {
            val binding = bgView.binding
            val imgContent = binding.imgOriginalContainer.imageView
            val bgContainer = binding.bgContainer
            val layoutParams = bgContainer.layoutParams

            layoutParams.width = imgContent.width
            layoutParams.height = imgContent.height
            bgContainer.layoutParams = layoutParams
            // Passing null sizes the background to exactly the image view's size.
            bgView.fitBackgroundToDrawable(null)
            binding.transparentBackground.visibility = View.VISIBLE
        }
    }

    private fun getBackgroundTransformInfo(): DialogClickListener? {
        val backgroundView = binding.transparentBackground
        val bgW = backgroundView.width.toFloat()
        val bgH = backgroundView.height.toFloat()
        val bgAng = backgroundView.rotation
        val bgScale = backgroundView.scaleX
        val bgX = backgroundView.translationX
        val bgY = backgroundView.translationY

        // Rotation 0, scale 1 and translation (0,0) count as untouched and give null; any other
        // value yields the full transform together with the background's size.
        val hasTransform = bgAng != 0f
                || bgScale != 1f
                || bgX != 0f
                || bgY != 0f

        return if (hasTransform) {
            DialogClickListener(
                angle = bgAng,
                scale = bgScale,
                translateX = bgX,
                translateY = bgY,
                width = bgW,
                height = bgH,
            )
        } else {
            null
        }
    }

    private fun setBackgroundMultiTouchListener(enable: Boolean) {
        // Touch is enabled only for image backgrounds; colour backgrounds switch it off.
        if (enable) {
            val touchBg = MultiTouchListener(
                context = context,
                onTransformUpdated = { notifyTransformListener(this) },
                onTouchEnd = { }
            )
            binding.transparentBackground.setOnTouchListener(touchBg)
        } else {
            binding.transparentBackground.setOnTouchListener(null)
        }
    }

    fun applyBackgroundColor(colorHex: String, opacityPercent: Float) {
        // Disposing first stops an earlier image request from replacing this colour when it
        // finishes.
        imageLoadRequest?.dispose()
        setBackgroundMultiTouchListener(false)
        // toColorInt throws IllegalArgumentException for a string it cannot parse.
        val colorInt = colorHex.toColorInt()
        // A colour int of 0 is fully transparent, so the opacity is ignored and alpha stays 1;
        // otherwise 40 percent gives an alpha of 0.4.
        if (colorInt == 0) {
            binding.transparentBackground.setBackgroundColor(colorInt)
            // Resource id 0 clears any earlier background image so the colour shows through.
            binding.transparentBackground.setImageResource(0)
            binding.transparentBackground.alpha = 1f
        } else {
            binding.transparentBackground.setBackgroundColor(colorInt)
            binding.transparentBackground.setImageResource(0)
            binding.transparentBackground.alpha = opacityPercent / 100f
        }

        fitBackgroundToDrawable(null)
    }

    fun loadBackgroundImage(
        imageUrl: String,
        opacityPercent: Float,
        transformInfo: DialogClickListener?
    ) {
        // Image backgrounds can be dragged, scaled and rotated, with each change reported through
        // notifyTransformListener.
        setBackgroundMultiTouchListener(true)
        binding.transparentBackground.setBackgroundColor(0)

        val builder = i_2(context)
        builder.c = imageUrl
        builder.c(0)
        // The blur strength passed in is opacityPercent / 100 * 25, so 40 gives 10 and 100 gives
        // 25.
        builder.h = o0_2.s0(
            arrayOf<c_2>(BackgroundBlurTransformation(context, opacityPercent / 100 * 25)).toList()
        )
        builder.o = b_2.DISABLED
        builder.d = BackgroundImageTarget(this, transformInfo, false)
        builder.f()
        val request = builder.a()

        // The previous request is disposed before the new one replaces it in imageLoadRequest.
        imageLoadRequest?.dispose()
        imageLoadRequest = a_2.a(context).b(request)
        // Alpha is reset because a colour background may have left it below 1.
        binding.transparentBackground.alpha = 1f
    }

    /**
     * Scales the background so it covers the image view while keeping the drawable's aspect ratio.
     * With a 400x300 view, a 1000x500 drawable (ratio 2 ≥ 1.33) becomes 600x300 and a 500x1000 one
     * becomes 400x800. With null it takes the view's exact size.
     */
    fun fitBackgroundToDrawable(drawable: Drawable?) {
        val containerW = binding.imgOriginalContainer.imageView.width
        val containerH = binding.imgOriginalContainer.imageView.height

        var w = containerW
        var h = containerH

        drawable?.let {
            val containerRatio = containerW.toFloat() / containerH
            val drawableRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight

            if (drawableRatio >= containerRatio) {
                h = containerH
                w = (h.toFloat() * drawableRatio).toInt()
            } else {
                w = containerW
                h = (w.toFloat() / drawableRatio).toInt()
            }
        }

        val fitLayoutParams = binding.transparentBackground.layoutParams as FrameLayout.LayoutParams
        fitLayoutParams.width = w
        fitLayoutParams.height = h
        binding.transparentBackground.layoutParams = fitLayoutParams
    }

    fun updateBitmap() {
        val srcBitmap = initialBitmap ?: return
        val editorView = binding.imgOriginalContainer
        val imageRatio = srcBitmap.width.toFloat() / srcBitmap.height
        val maxW = width
        val maxH = height

        // Width is 0 before the first measure, so sizing waits for onSizeChanged to call this
        // again.
        if (maxW != 0) {
            val layoutParams = editorView.layoutParams
            layoutParams.width = maxW
            layoutParams.height = maxH
            editorView.layoutParams = layoutParams
            // The image is fitted inside the view minus this padding on each side, so a 1080x1200
            // view with 24 px padding leaves a 1032x1152 box.
            val padding = editorView.resources.getDimensionPixelSize(R.dimen.ic_layer_rotate_half_size)
            DimensionUtils.fitToRatio(
                image = editorView.imageView,
                imageRatio = imageRatio,
                width = maxW - padding * 2,
                height = maxH - padding * 2,
                cornersRadius = 0f,
            )
        }

        val originalContentImg = binding.imgOriginalContainer.imageView
        originalContentImg.setImageBitmap(srcBitmap)

        // If the image view is not laid out yet or has a layout pending, its size is stale, so the
        // container is fitted after the next layout instead.
        if (originalContentImg.isLaidOut && !originalContentImg.isLayoutRequested) {
            fitContainerToImage(this)
        } else {
            originalContentImg.doOnNextLayout { fitContainerToImage(this) }
        }

    }

    /**
     * Exposes the photo layer container that holds the image view.
     */
    val objectLayerView: SnapLayerImageView
        get() = binding.imgOriginalContainer

    /** The background image behind the photo (BackgroundImageTarget fills it). */
    val backgroundImageView: android.widget.ImageView
        get() = binding.transparentBackground

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // An UNSPECIFIED spec, such as inside a scroll container, has no size to fill, so
        // measuring fails with an exception.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)
        // Children get at most the full view size in each direction.
        measureChildren(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Refits the photo and background whenever the view's size changes.
        updateBitmap()
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // Only the first bitmap is kept; later calls are ignored.
        if (initialBitmap != null) return
        initialBitmap = bitmap
        updateBitmap()
    }
}

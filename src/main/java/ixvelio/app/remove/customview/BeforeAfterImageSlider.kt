/*
 * Stacks a before image and an after image in a zoom layout, with a seek bar that clips them so
 * the before picture fills the left of the thumb and the after picture the right. setBeforeImage
 * loads the before picture, resets state and hides the slider. showImage then loads the after
 * picture once the layout reports a scroll range; otherwise it retries once after a second, or
 * logs the failure and hands off to the activity. While registered with the zoom engine, each
 * update realigns the containers, thumb and seek bar with the horizontal pan and restarts the
 * after-image load. setKeys starts a key-loading coroutine with the shared decoder, which is
 * dropped on detach.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import prefs.AdContext
import app.image.BitmapUtils
import coil.load
import enhance.ShowApiCoroutine
import app.slider.ApplicationException
import util.DimensionUtils
import com.otaliastudios.zoom.ZoomEngine.Listener as h_2
import com.otaliastudios.zoom.ZoomEngine as k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.editor.ui.ClipImageTask as AfterImageLoader
import slider.KeysLoader
import slider.LoadImageCoroutine
import enhance.MarkerInterface as SliderListener
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ImageSliderLayoutBinding
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import styling.SliderStyleable
import app.util3.Utils
import java.io.File
import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
class BeforeAfterImageSlider(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    h_2 {
    val views: ImageSliderLayoutBinding
    var listener: SliderListener? = null
    /**
     * Path of the after image; it is null until showImage runs and is cleared by setBeforeImage,
     * and onUpdate does nothing while it is null.
     */
    private var images: String? = null
    /**
     * Pair read from the before image by BitmapUtils.loadImageFromPath; it stays (0, 0) until a
     * read succeeds.
     */
    private var imageSize: Pair<Int, Int> = Pair(0, 0)
    /**
     * When true, setBeforeImage zooms back to 1 and sets the engine's minimum zoom to 1.
     */
    var resetZoom: Boolean = true
    /**
     * Only one after-image load runs at a time, because each new load cancels this job first.
     */
    private var loadJob: Job? = null
    /**
     * Becomes null on detach, after which setKeys and the size read in setBeforeImage skip their
     * work.
     */
    private var imageDecoder: BitmapUtils? = BitmapUtils()
    private var beforeLoaded = false
    private var beforeImage: String? = null
    /**
     * The last keys given to setKeys, used to skip repeat calls with the same pair.
     */
    private var primaryKey: String? = null
    private var secondaryKey: String? = null
    /**
     * Read from the first styled attribute with default false; it decides whether the before and
     * after containers are shown.
     */
    private val initiallyVisible: Boolean

    init {
        val content = LayoutInflater.from(context).inflate(R.layout.image_slider_layout, this, false)
        addView(content)
        views = ImageSliderLayoutBinding.bind(content)
        val zoom = views.zoomLayout
        // With min and max zoom both 1, pinching cannot change the scale.
        zoom.setMinZoom(1f)
        zoom.setMaxZoom(1f)
        zoom.setOverScrollHorizontal(false)
        zoom.setOverScrollVertical(true)
        zoom.setOverPinchable(true)
        zoom.setAllowFlingInOverscroll(false)
        zoom.setOverPinchable(false)
        zoom.setOneFingerScrollEnabled(true)
        zoom.engine.addListener(this)
        zoom.engine.setZoomEnabled(true)

        val array = context.obtainStyledAttributes(attrs, SliderStyleable.ATTRS)
        // The typed array is recycled even if reading throws.
        initiallyVisible = try {
            array.getBoolean(0, false)
        } finally {
            array.recycle()
        }

        setViewsVisible(initiallyVisible)
        views.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = setProgressPosition(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }


    fun setProgressPosition(progress: Int) {
        // The gap on each side of the seek bar is half the width difference, so a 1080-wide view
        // and a 1000-wide bar give 40.
        val left = (this.measuredWidth - this.views.seekbar.measuredWidth) / 2
        // The thumb x is the progress share of the bar width plus that gap: progress 50 of max 100
        // on a 1000-wide bar gives 500 + 40 = 540.
        this.views.viewThumb.translationX = (this.views.seekbar.measuredWidth * progress / this.views.seekbar.max).toFloat() + left.toFloat()
        this.views.seekbarDivider.translationX = this.views.viewThumb.translationX
        val afterRect = Rect()
        views.flAfter.getDrawingRect(afterRect)
        val path =
            Rect(afterRect) // using path object you can set clip (portion of view which you are displaying) to your view
        // With a 1000-wide rect and progress 25 of 100, left becomes 250, so the after container
        // shows only what lies right of x 250.
        path.left = progress * afterRect.width() / views.seekbar.max
        views.flAfter.clipBounds = path
        val clipBeforeRect = Rect()
        views.flBefore.getDrawingRect(clipBeforeRect)
        val pathBefore = Rect(clipBeforeRect)
        // The before container is cut at the same x, using the after rect's width, so the two
        // halves meet at the thumb.
        pathBefore.right = progress * afterRect.width() / views.seekbar.max
        views.flBefore.clipBounds = pathBefore
    }

    fun showImage(imagePath: String, showFallback: Boolean) {
        images = imagePath
        // A zero scroll range means the layout has no measured content yet.
        if (computeHorizontalScrollRange() == 0) {
            // On the first attempt, reload the before image and then try once more a second later
            // without this fallback.
            if (showFallback && !this.beforeImage.isNullOrEmpty()) {
                this.setBeforeImage(this.beforeImage.orEmpty())
                postDelayed(1000) {
                    showImage(imagePath, false)
                }
            } else {
                // On the second failure, or with no before image, log it and launch
                // ShowApiCoroutine on the hosting activity; listener must be an
                // EnhanceImageActivity or null, or the cast throws.
                ErrorLogger.logError(ApplicationException("Unable to calculate horizontal scroll range"))
                val activity = this.listener as EnhanceImageActivity?
                activity?.lifecycleScope?.launch(block = ShowApiCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
            }
            return
        }
        views.afterImageViewId.visibility = VISIBLE
        views.groupSlider.visibility = VISIBLE
        setViewsVisible(initiallyVisible)
        val fb = Uri.fromFile(File(imagePath))
        // Returns without loading when loadBitmapResult gives null for the file.
        val resizedOptions = DimensionUtils.loadBitmapResult(AdContext.appContext(), fb) ?: return
        val previewRatio = resizedOptions.first / imageSize.first.coerceAtLeast(1)
        val zoom = views.zoomLayout
        zoom.engine.d()
        loadJob?.cancel()
        // The loader gets the engine's scroll offset and range plus this view's own scroll range.
        val loader = AfterImageLoader(
            views.afterImageViewId, views.seekbar, zoom.engine.d(), computeHorizontalScrollRange(),
            zoom.engine.e(), this
        )
        loadJob = loader.launch(block = LoadImageCoroutine(loader, imagePath))
    }

    fun setKeys(primaryKey: String, secondaryKey: String) {
        // The same pair as last time needs no reload.
        if (primaryKey == this.primaryKey && secondaryKey == this.secondaryKey) {
            return
        }
        val decoder = imageDecoder
        // After detach the decoder is null, so keys are neither loaded nor stored.
        if (decoder == null) {
            return
        }
        this.primaryKey = primaryKey
        this.secondaryKey = secondaryKey
        // Keys are stored before the coroutine starts, so a repeat call while it runs is ignored.
        Utils.getViewScope(this).launch(block = KeysLoader(this, decoder, primaryKey, secondaryKey))
    }


    fun setViewsVisible(visible: Boolean) {
        views.flBefore.visibility = if (visible) VISIBLE else GONE
        views.flAfter.visibility = if (visible) VISIBLE else GONE
    }
    fun syncLayoutToEngine(engine: k_2) {
        val transY = (-engine.scaledPanY).toInt()
        // A vertical pan of 30 moves both containers down by 30, while a pan of -30 gives 0 and
        // leaves them in place.
        val translateY = if (transY > 0) 0 else abs(transY)
        views.flAfter.translationY = translateY.toFloat()
        views.flBefore.translationY = translateY.toFloat()
        val afterLp = views.flAfter.layoutParams as ConstraintLayout.LayoutParams
        val engineWidth = engine.d()
        // A non-negative engine scroll offset lets a container fill the width, and a negative one
        // narrows it to the engine's scroll range; the before container below follows the same
        // rule.
        afterLp.width = if (engineWidth >= 0) ViewGroup.LayoutParams.MATCH_PARENT else engine.e()
        views.flAfter.layoutParams = afterLp
        val beforeLp = views.flBefore.layoutParams as ConstraintLayout.LayoutParams
        beforeLp.width = if (engine.d() < 0) engine.e() else ViewGroup.LayoutParams.MATCH_PARENT
        views.flBefore.layoutParams = beforeLp
    }
    override fun onUpdate(engine: k_2, transformation: Matrix) {
        // There is nothing to align until both images have been set.
        if (images == null || beforeImage == null) return
        val translationX = engine.d()
        val engineContentHeight = engine.e()
        // magnitudeH is minus half the width left beside the content: a 1080-wide view with range
        // 800 gives -140.
        val magnitudeH = (measuredWidth - engineContentHeight) * -1 / 2
        // keep the before/after containers and the thumb aligned with the horizontal pan
        if (magnitudeH != translationX && engineContentHeight <= measuredWidth) {
            // An offset above magnitudeH shifts the containers and thumb left by the difference:
            // offset -100 against -140 gives -40. An offset below it shifts them right.
            if (magnitudeH < translationX) {
                views.flBefore.translationX = (magnitudeH - translationX).toFloat()
                views.flAfter.translationX = (magnitudeH - translationX).toFloat()
                views.viewThumb.translationX = views.seekbarDivider.translationX + (magnitudeH - translationX).toFloat()
            } else {
                views.flBefore.translationX = abs(translationX - magnitudeH).toFloat()
                views.flAfter.translationX = abs(translationX - magnitudeH).toFloat()
                views.viewThumb.translationX = views.seekbarDivider.translationX + abs(translationX - magnitudeH).toFloat()
            }
        } else {
            // Content wider than the view, or an offset equal to magnitudeH, leaves the containers
            // unshifted, and the thumb keeps its last x.
            views.flBefore.translationX = 0f
            views.flAfter.translationX = 0f
        }
        updateSeekBarWidth(engine)
        // Each engine update restarts the after-image load with the current scroll offset and
        // range.
        loadJob?.cancel()
        val loader = AfterImageLoader(
            views.afterImageViewId, views.seekbar, engine.d(), computeHorizontalScrollRange(),
            engine.e(), this
        )
        loadJob = loader.launch(block = LoadImageCoroutine(loader, images!!))
        syncLayoutToEngine(engine)
    }
    override fun onIdle(engine: k_2) {

    }

    fun updateSeekBarWidth(engine: k_2){
        val seekbar = views.seekbar
        val lp = seekbar.layoutParams as ConstraintLayout.LayoutParams
        // The seek bar follows the same width rule that syncLayoutToEngine applies to the
        // containers.
        if(engine.d() < 0){
            lp.width = engine.e()
        }else{
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The divider height is posted 200 ms later, so it is read after the new layout params set
        // below.
        postDelayed({
            views.seekbarDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height  = views.seekbar.measuredHeight
            }
        }, 200)
        seekbar.layoutParams = lp
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageDecoder = null
    }

    fun setBeforeImage(path: String) {
        this.beforeImage = path
        beforeLoaded = false
        val engine = views.zoomLayout.engine
        // Removing this view as listener and clearing images means no after-image load restarts
        // from onUpdate until showImage runs again.
        engine.removeListener(this)
        images = null
        loadJob?.cancel()
        if (resetZoom) {
            views.zoomLayout.zoomTo(1f, false)
            views.zoomLayout.engine.i(1f, 0)
        }
        // The placeholder, after image, slider and both containers stay hidden until showImage
        // brings them back.
        views.afterPlaceholder.visibility = GONE
        views.afterImageViewId.visibility = INVISIBLE
        views.groupSlider.visibility = GONE
        setViewsVisible(false)
        val file = File(path)
        views.beforeImageViewId.load(file)
        // The size is read only while the decoder exists, and a failed read keeps the previous
        // size.
        imageDecoder?.let {
            val result: Pair<Int, Int>? = BitmapUtils.loadImageFromPath(path)
            if (result != null) {
                imageSize = result
            }
        }
    }

    fun setPlaceholder(path: String) {
        views.afterPlaceholder.load(File(path))
    }
}

// The zoom engine's scroll offset and range under the names the shrinker gave them.
private fun k_2.d(): Int = computeHorizontalScrollOffset()
private fun k_2.e(): Int = computeHorizontalScrollRange()
private fun k_2.i(zoom: Float, type: Int) = setMinZoom(zoom, type)

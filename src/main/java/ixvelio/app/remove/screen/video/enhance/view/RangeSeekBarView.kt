/*
 * Draws a trimming bar with left and right handles that bound a kept span, plus a middle handle
 * that marks a playback position, and turns drags on them into trim and seek updates. Handle
 * positions are pixel values held in RangeValue objects, whose ranges are set from the view width
 * in onSizeChanged. Their progress is multiplied by the video duration, so it acts as a fraction.
 * onTouchEvent grabs a handle on ACTION_DOWN and clamps each move. It then updates every
 * TrimmerHolder in listeners by pausing the player, adjusting trimStart or trimEnd and seeking,
 * and redraws. onDraw shades the area outside the handles and, once trimmed, outlines the kept
 * span.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Range
import android.view.MotionEvent
import android.view.View
import androidx.core.app.q0
import app.slider.RangeValue
import app.slider.TrimmerHolder
import app.slider.TimeUtils.paddingLarge
import app.slider.TimeUtils.paddingSmall
import app.slider.TimeUtils.thumbSize
import util.dpToPx
import coil.transform.RoundedCornersTransformation as CornerRadii
import sizing.NavHostBuilder
import ixvelio.app.remove.R
import kotlin.jvm.internal.l_2

class RangeSeekBarView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    companion object {
        /**
         * A zero pixel offset, added when handle values are turned into drawing coordinates.
         */
        private const val ORIGIN = 0
    }

    /**
     * The lazy delegates build these paints on first use in onDraw.
     */
    private val shadowPaint: Paint by lazy(::createShadowPaint)
    private val activePaint: Paint by lazy(::createActivePaint)
    val leftThumb = RangeValue(R.drawable.ic_video_trim_left_thumb, R.drawable.ic_video_trim_left_thumb_active)
    val rightThumb = RangeValue(R.drawable.ic_video_trim_right_thumb, R.drawable.ic_video_trim_right_thumb_active)
    /**
     * The middle handle is given null as its second drawable; drawThumb falls back to
     * primaryBitmap whenever secondaryBitmap is null.
     */
    val middleThumb = RangeValue(R.drawable.ic_video_enhancer_thumb, null)
    private val leftValue get() = leftThumb.progress
    private val rightValue get() = rightThumb.progress
    private val middleValue get() = middleThumb.progress
    /**
     * activeThumb is the handle grabbed on ACTION_DOWN and is cleared on ACTION_UP; lastTouchX is
     * the x from which the next drag delta is measured.
     */
    private var activeThumb: RangeValue? = null
    private var lastTouchX = 0
    val listeners = mutableListOf<TrimmerHolder>()
    private val thumbWidth = paddingLarge
    private val thumbGap = paddingSmall
    /**
     * Caps the pixel distance between the outer handles in shiftThumbs; at Int.MAX_VALUE the diff
     * check can never be true, so no cap applies.
     */
    var maxGap = Int.MAX_VALUE
    private val barHeight = dpToPx(4F).toInt()

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // The handle bitmaps are loaded once, with 8dp radii in top-left, top-right, bottom-left,
        // bottom-right order. So the left handle rounds its left corners, the right handle its
        // right corners, and the thumbGap-wide middle handle all four.
        val thumbPadding = dpToPx(8F).toFloat()
        val thumbHeight = thumbSize
        val thumbSize = NavHostBuilder.size(thumbWidth, thumbHeight)
        leftThumb.loadBitmaps(context, thumbSize, CornerRadii(thumbPadding, 0F, thumbPadding, 0F))
        rightThumb.loadBitmaps(context, thumbSize, CornerRadii(0F, thumbPadding, 0F, thumbPadding))
        val middleThumbSize = NavHostBuilder.size(thumbGap, thumbHeight)
        middleThumb.loadBitmaps(context, middleThumbSize, CornerRadii(thumbPadding, thumbPadding, thumbPadding, thumbPadding))
    }

    /**
     * Pulls the opposite handle along when a move would widen the span past maxGap. With maxGap
     * 250, left 100, right 400 and dx -20 give diff 320, so the right handle goes to 330. With
     * left 100, right 300 and dx 80, diff is 280, so the left handle goes to 130. Moves that
     * shrink the span change nothing.
     */
    fun shiftThumbs(dx: Int, isLeftThumb: Boolean) {
        val leftThumbPos = leftThumb.value
        val rightThumbPos = rightThumb.value
        if (isLeftThumb && dx < 0) {
            val diff = rightThumbPos - (leftThumbPos + dx)
            if (diff > maxGap) {
                rightThumb.updateValue(leftThumbPos + dx + maxGap)
            }
        } else if (!isLeftThumb && dx > 0) {
            val diff = rightThumbPos + dx - leftThumbPos
            if (diff > maxGap) {
                val proposed = rightThumbPos + dx
                leftThumb.updateValue(proposed - maxGap)
            }
        }
    }

    fun setMiddleThumbValue(progress: Float) {
        middleThumb.setFraction(progress)
        invalidate()
    }

    private fun createShadowPaint(): Paint = Paint(1).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#80000000")
    }

    private fun createActivePaint(): Paint = Paint(1).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /**
     * While trimmed, a handle uses secondaryBitmap when it has one; the bitmap is drawn with its
     * left edge at the handle value and its top at 0.
     */
    private fun drawThumb(canvas: Canvas, bar: RangeValue) {
        val trim = isTrimmed()
        val bitmap = if (trim) (bar.secondaryBitmap ?: bar.primaryBitmap)else bar.primaryBitmap
        if(bitmap != null) {
            canvas.drawBitmap(bitmap, (bar.value - ORIGIN).toFloat(), 0.0f, null as Paint?)
        }
    }

    /**
     * True once either outer handle has moved off the end of its range.
     */
    fun isTrimmed(): Boolean {
        return leftThumb.value > leftThumb.range.lower || rightThumb.value < rightThumb.range.upper
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After the superclass detach, each non-null bitmap of all three handles is passed to
        // l_2.I.
        leftThumb.primaryBitmap?.let {
            l_2.I(it)
        }
        leftThumb.secondaryBitmap?.let { bitmap ->
            l_2.I(bitmap)
        }

        rightThumb.primaryBitmap?.let {
            l_2.I(it)
        }
        rightThumb.secondaryBitmap?.let { bitmap ->
            l_2.I(bitmap)
        }

        middleThumb.primaryBitmap?.let {
            l_2.I(it)
        }
        middleThumb.secondaryBitmap?.let { bitmap ->
            l_2.I(bitmap)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val leftRight = leftThumb.value
        val rightRight = rightThumb.value + ORIGIN

        // The left shade ends 10px inside the left handle's right edge and is skipped when that
        // end is not positive. The right shade starts 10px past the right handle's value and runs
        // to 10px beyond width minus thumbWidth.
        val leftShadowRight = leftRight + thumbWidth
        if (leftShadowRight - 10 > 0) {
            canvas.drawRect(
                Rect(
                    0,
                    0,
                    leftShadowRight - 10,
                    height
                ),
                shadowPaint
            )
        }
        val rightShadowLeft = rightRight + 10
        if (rightShadowLeft < width) {
            canvas.drawRect(
                Rect(
                    rightShadowLeft,
                    0,
                    width - thumbWidth + 10,
                    height
                ),
                shadowPaint
            )
        }

        // White strips barHeight tall run along the top and bottom, from the left handle's right
        // edge to the right handle's value, only while trimmed.
        if (isTrimmed()) {
            val activeLeft = leftRight + thumbWidth
            val activeRight = rightRight
            val top = Rect(activeLeft, 0, activeRight, barHeight)
            val bottom = Rect(activeLeft, height - barHeight, activeRight, height)
            canvas.drawRect(top, activePaint)
            canvas.drawRect(bottom, activePaint)
        }
        // Handles are drawn after the shading so they sit on top, with the middle handle last.
        drawThumb(canvas, leftThumb)
        drawThumb(canvas, rightThumb)
        drawThumb(canvas, middleThumb)
    }

    /**
     * Ranges keep the handles inside the view: the left handle stops two handle-widths before the
     * right edge, and the right handle starts one handle-width in. With width 1000 and thumbWidth
     * 40, left is 0..920, right is 40..960 and middle is 40..(960 - thumbGap).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        leftThumb.updateRange(Range(ORIGIN, width - thumbWidth * 2))
        rightThumb.updateRange(Range(thumbWidth, width - thumbWidth))
        middleThumb.updateRange(Range(thumbWidth, width - thumbWidth - thumbGap))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x.toInt()

        val thumbs = arrayOf<RangeValue>(leftThumb, rightThumb)
        var pressedThumb: RangeValue? = null

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The left handle is tested first over an inclusive span of thumbWidth from its
                // value, so where the two spans overlap the left handle wins.
                val closest = thumbs.firstOrNull { rangeValue ->
                    val thumbLeft = rangeValue.value
                    val thumbRight = thumbLeft + thumbWidth
                    touchX in thumbLeft..thumbRight
                }
                pressedThumb = closest
                if (pressedThumb == null) {
                    // A touch strictly between the two handle values grabs the middle handle
                    // instead.
                    val center = if(touchX > leftThumb.value && touchX < rightThumb.value) { middleThumb } else null
                    pressedThumb = center
                }
                pressedThumb?.let {
                    activeThumb = it
                    lastTouchX = touchX
                }
                // Consuming the down event only when a handle is active is what lets this view
                // receive the following move events.
                return activeThumb != null
            }

            MotionEvent.ACTION_MOVE -> {
                when (activeThumb) {
                    leftThumb -> {
                        // dx is measured from the last unclamped touch, because lastTouchX only
                        // changes in the free-move branch; after a clamp the delta keeps growing
                        // until the finger comes back.
                        val dx = touchX - lastTouchX
                        val target = leftThumb.value + dx
                        val clamped = when {
                            // The left handle's right edge stops at the right handle's value and
                            // its value stops at the range's lower bound; only a free move can
                            // pull the right handle through shiftThumbs.
                            target + thumbWidth >= rightThumb.value -> rightThumb.value - thumbWidth
                            else -> {
                                if (target <= leftThumb.range.lower) leftThumb.range.lower
                                else {
                                    shiftThumbs(dx, isLeftThumb = true)
                                    lastTouchX = touchX
                                    leftThumb.value + dx
                                }
                            }
                        }

                        leftThumb.updateValue(clamped)
                        // The middle marker jumps to the left handle, so it follows the edge being
                        // edited.
                        setMiddleThumbValue(leftThumb.progress)
                        listeners.onEach {
                            val value = leftValue
                            it.view.binding.layoutToolTip.visibility = View.GONE
                            VideoTrimmerView.playerOf(it.view).pause()
                            // Trim start is duration times progress. For example, duration 60000
                            // and progress 0.25 give 15000, and if trimEnd was 50000 with
                            // maxTrimDuration 30000 it is pulled back to 45000 so the span stays
                            // within the limit.
                            val proposedTime = (VideoTrimmerView.videoDurationOf(it.view) * value).toLong()
                            it.view.trimStart = proposedTime

                            if (it.view.trimEnd - it.view.trimStart > it.view.maxTrimDuration) {
                                it.view.trimEnd = it.view.maxTrimDuration + it.view.trimStart
                            }
                            it.view.seekTo(proposedTime)
                        }
                        invalidate()
                    }
                    rightThumb -> {
                        val dx = touchX - lastTouchX
                        val target = rightThumb.value + dx
                        // The right handle is kept at least one handle-width right of the left
                        // handle's value and at most at its range's upper bound.
                        val clamped = if (target <= leftThumb.value + thumbWidth) leftThumb.value + thumbWidth else {
                            if (target >= rightThumb.range.upper) rightThumb.range.upper
                            else {
                                shiftThumbs(dx, isLeftThumb = false)
                                lastTouchX = touchX
                                rightThumb.value + dx
                            }
                        }

                        rightThumb.updateValue(clamped)
                        setMiddleThumbValue(rightThumb.progress)
                        listeners.onEach {
                            val value = rightValue
                            it.view.binding.layoutToolTip.visibility = View.GONE
                            VideoTrimmerView.playerOf(it.view).pause()
                            val proposedTime = (VideoTrimmerView.videoDurationOf(it.view) * value).toLong()
                            it.view.trimEnd = proposedTime

                            // Moving the end past the limit drags trimStart forward, mirroring the
                            // left-handle case.
                            if (it.view.trimEnd - it.view.trimStart > it.view.maxTrimDuration) {
                                it.view.trimStart = it.view.trimEnd - it.view.maxTrimDuration
                            }
                            it.view.seekTo(proposedTime)
                        }
                        invalidate()
                    }
                    middleThumb -> {
                        // The middle handle follows the raw touch x rather than a delta, kept
                        // between the left handle's right edge and thumbGap before the right
                        // handle.
                        val clamped = if (touchX < leftThumb.value + thumbWidth) {
                            leftThumb.value + thumbWidth
                        } else if (touchX > rightThumb.value - thumbGap) {
                            rightThumb.value - thumbGap
                        } else {
                            touchX
                        }

                        middleThumb.updateValue(clamped)
                        // A middle drag only pauses and seeks; the trim bounds are left as they
                        // are.
                        listeners.onEach {
                            val value = middleValue
                            VideoTrimmerView.playerOf(it.view).pause()
                            it.view.seekTo((VideoTrimmerView.videoDurationOf(it.view)*value).toLong())
                        }
                        invalidate()
                    }
                    else -> return false
                }
                return true
            }

            // Returns true only if a drag was in progress, then ends it.
            MotionEvent.ACTION_UP -> {
                val value = activeThumb != null
                activeThumb = null
                return value
            }

            else -> return false
        }
    }
}

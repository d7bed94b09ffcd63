/*
 * Draws video frames as a horizontal strip. loadFrames cancels any earlier job and launches a
 * TimelineFrameLoader for this view on the IO dispatcher in the view's scope, and onDraw paints
 * whatever bitmaps frames holds. A load starts when the width changes or a different uri is set.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import app.slider.TimelineFrameLoader
import app.slider.TimelineMode
import viewscope.getViewScope
import kotlinx.coroutines.Dispatchers as AppDispatchers
import kotlinx.coroutines.Job as CallbackHolder
import kotlinx.coroutines.launch

class TimeLineView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var videoUri: Uri? = null
    val frames = mutableListOf<Bitmap>()
    private val displayMode: TimelineMode = TimelineMode.COLLAPSE
    private var loadJob: CallbackHolder? =
        null

    fun loadFrames(parentWidth: Int, parentHeight: Int) {
        // Without a uri, nothing is loaded and any running job is left alone.
        videoUri ?: return
        loadJob?.let {
            it.cancel(null)
        } // Cancel any running job

        // The loader receives this view and the target width and height.
        val callback = TimelineFrameLoader(this, parentWidth, parentHeight, null)
        loadJob =
            getViewScope().launch (AppDispatchers.IO,block = callback as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frames.isNotEmpty()) {
            var drawX = 0f
            // Frames are laid end to end from x 0, each one placed after the previous frame's
            // width, all with their top at 0.
            for (frame in frames) {
                canvas.drawBitmap(frame, drawX, 0f, null)
                drawX += frame.width.toFloat()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A change in height alone does not start a new load.
        if (w != oldw) {
            loadFrames(w, h)
        }
    }

    fun setVideo(data: Uri) {
            // Setting the same uri again skips the reload; before layout, width and height here
            // may be 0, and onSizeChanged loads again once the width changes.
            if(videoUri == data) return
            videoUri = data
            loadFrames(width, height)
    }
}

/*
 * Shows two videos side by side for comparison: one ExoPlayer plays the input in flBefore and one
 * plays the output in flAfter, and a draggable divider clips the two frames so that each shows on
 * its own side. The divider position comes from the seekbar progress and drives the clip bounds in
 * seekToProgress. Pan and zoom updates from the zoom layout shift and resize both frames and the
 * seekbar, then re-run that clipping in a main-thread coroutine. A playback slider seeks both
 * players to the same position, and onVideoReady must run before it can map slider values to
 * milliseconds.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.c_2
import databinding.VideoBeforeAfterSliderLayoutBinding
import gq.i0_2
import com.otaliastudios.zoom.ZoomEngine.Listener as h_2
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import app.slider.EngineInitializer
import app.slider.EnhanceCallback
import app.slider.PlayerPair
import app.slider.ProgressAnimationJob
import app.slider.ResultOption
import app.slider.SeekBarListener
import app.slider.SliderListener
import app.slider.TimeUtils
import app.slider.ViewClickListener
import videoplayer.loadVideo

/**
 * Acts as its own zoom engine listener and coroutine scope, so the zoom callbacks and the
 * coroutines launched here run against this view's bindings.
 */
class BeforeAfterVideoSlider(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), h_2, CoroutineScope {
    @JvmField val binding: VideoBeforeAfterSliderLayoutBinding
    /**
     * Only the most recent onUpdate's deferred work is kept; each new update cancels the previous
     * one.
     */
    private var scrollJob: Job? = null
    /**
     * Runs ProgressAnimationJob while the video plays and is cancelled when playback pauses.
     */
    private var playbackJob: Job? = null

    /**
     * Launched work runs on the main dispatcher, which it needs because it touches views and
     * players.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + i0_2.c()

    // The listener is not kept: reading it always gives null
    var listener: EnhanceCallback?
        get() = null
        set(value) {}

    /**
     * Called with false when loadVideos starts and with true from onVideoReady.
     */
    var loadVideoCompleteListener: ((Boolean) -> Unit)? = null

    /**
     * Created on the first getPlayerManager call, which happens in init when the player views are
     * attached, so both players exist from construction.
     */
    private val playerManagerDelegate: Lazy<PlayerPair> = lazy {
        PlayerPair(context, SliderListener(this@BeforeAfterVideoSlider, 0), SliderListener(this@BeforeAfterVideoSlider, 0))
    }

    @JvmField var isLoading: Boolean = false

    val currentPlayer: ExoPlayer
        get() = getPlayerManager().currentPlayer()

    private val mainViewMeasureWidth: Int
        get() = binding.mainViewContainer.measuredWidth

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    init {
        // The layout is inflated without attaching and then added by hand, so the binding is bound
        // to that inflated root.
        val view =
            LayoutInflater.from(context).inflate(R.layout.video_before_after_slider_layout, this, false)
        addView(view)

        binding = VideoBeforeAfterSliderLayoutBinding.bind(view)

        isLoading = true
        binding.zoomLayout.apply {
            setMinZoom(1f)
            setMaxZoom(4f)
            setOverScrollHorizontal(false)
            setOverScrollVertical(true)
            setOverPinchable(true)
            setAllowFlingInOverscroll(false)
            setOverPinchable(false)
            setOneFingerScrollEnabled(true)

            // Registering this view makes onUpdate run on every pan or zoom change.
            engine.addListener(this@BeforeAfterVideoSlider)
            engine.setZoomEnabled(true)
        }

        binding.beforeImageViewId.setPlayer(getPlayerManager().beforePlayer)
        binding.afterImageViewId.setPlayer(getPlayerManager().afterPlayer)

        binding.seekbar.setOnSeekBarChangeListener(SeekBarListener(this, 0))

        c_2.u(binding.icPlayPause, ViewClickListener(this, 0))

        // The time label shows the remaining time. A user drag pauses both players first and then
        // seeks them to the same spot. Slider units are seconds because valueTo is set from
        // duration / 1000. For example, a value of 30 with valueTo 120 gives ratio 0.25, which on
        // a 120000 ms video seeks both players to 30000 ms.
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            val player = currentPlayer
            binding.tvTime.text = TimeUtils.formatTime(player.duration - player.currentPosition)
            if (fromUser) {
                pausePlayers()
                val ratio = value / slider.valueTo
                val playerManager = getPlayerManager()
                val position = (ratio * playerManager.currentPlayer().duration).toLong()
                playerManager.beforePlayer.seekTo(position)
                playerManager.afterPlayer.seekTo(position)
            }
        }

        // A selected volume icon means the sound is off
        c_2.u(binding.icVolume) { icon: View ->
            icon.isSelected = !icon.isSelected
            // Re-applies the current mode with the new mute flag.
            getPlayerManager().setup(getPlayerManager().mode, icon.isSelected)
        }

        c_2.u(binding.videoContainer, ViewClickListener(this, 2))

        // Starts in compare mode, with the slider group visible and the divider at the middle of
        // the seekbar.
        setMode(ResultOption.COMPARE)
    }


    override fun onUpdate(engine: com.otaliastudios.zoom.ZoomEngine, matrix: Matrix) {
        // The duration is not positive until the media is prepared, so geometry is not touched
        // before then.
        if (currentPlayer.duration <= 0L) {
            return
        }
        val left: Int = engine.computeHorizontalScrollOffset()
        val width: Int = engine.computeHorizontalScrollRange()
        // This is the offset the engine reports when the content is narrower than the container
        // and centred. For example, a container of 1000 and a range of 800 give -(200) / 2 = -100.
        val inverted: Int = -1 * (mainViewMeasureWidth - width) / 2
        if (inverted != left && width <= mainViewMeasureWidth) {
            val direction = if (inverted < left) "left" else "right"
            val message = "overfling to the $direction $left $inverted "
            val logger = kx.c_2.a
            logger.i("LogService")
            logger.b(message)
            // With left at -80 and inverted at -100, the shift is -20, so both frames and the
            // thumb move 20 px left.
            if (inverted < left) {
                //over fling to left
                val shift = (inverted - left).toFloat()
                binding.flBefore.translationX = shift
                binding.flAfter.translationX = shift
                binding.viewThumb.translationX =
                    binding.viewThumb.translationX + shift

            } else {
                //over fling to right
                val shift = left - inverted
                binding.flBefore.translationX = abs(shift).toFloat()
                binding.flAfter.translationX = abs(shift).toFloat()
                binding.viewThumb.translationX =
                    binding.viewThumb.translationX + abs(shift)
            }
        } else {
            // When the content is centred or wider than the container, no horizontal correction is
            // applied.
            binding.flBefore.translationX = 0f
            binding.flAfter.translationX = 0f
        }
        updateSeekBarWidth(engine)
        scrollJob?.cancel()
        // The launched block runs after the current main-thread pass, so the thumb and clipping
        // are recomputed once the new layout params have taken effect.
        scrollJob = launch { seekToProgress(binding.seekbar.progress); updateViewSizes(engine); updateSeekBarWidth(engine) }
        updateViewSizes(engine)
    }

    override fun onIdle(engine: com.otaliastudios.zoom.ZoomEngine) = Unit

    private fun getPlayerManager(): PlayerPair {
        return playerManagerDelegate.value
    }

    private fun setAfterImage(uri: Uri) {
        getPlayerManager().afterPlayer.loadVideo(uri)
    }

    fun setResult(progress: Int) {
        val max = binding.seekbar.max
        val engine = binding.zoomLayout.engine
        val left = engine.computeHorizontalScrollOffset()

        val right = engine.computeHorizontalScrollRange().takeIf { it > 0 }
        var width = 0
        if (right != null) {
            val contentWidth = computeHorizontalScrollRange()
            val contentRight = right - (left.coerceAtLeast(0))
            val plain = (contentRight - contentWidth) * max / right
            width = (plain.coerceAtLeast(0))
            width += ((max - progress).toFloat() / max * (contentRight * max / right - width)).toInt()
        }
        val rect = Rect()
        binding.afterImageViewId.getDrawingRect(rect)
        val clipRect = Rect(rect)
        clipRect.left = ((rect.width() * (10000 - width)) / 10000)
        binding.afterImageViewId.clipBounds = clipRect
    }

    /**
     * Pausing cancels the progress animation, and playing starts one bound to the player that is
     * current at that moment.
     */
    fun onPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) {
            playbackJob?.cancel()
        } else {
            val player = currentPlayer
            playbackJob = launch { ProgressAnimationJob(player, this@BeforeAfterVideoSlider).run() }
        }
    }

    fun onVideoReady() {
        binding.slider.value = 0f
        // Sets the slider range in seconds. For example, a 90500 ms video gives valueTo 90.5.
        binding.slider.valueTo = currentPlayer.duration / 1000f
        val player = currentPlayer
        binding.tvTime.text = TimeUtils.formatTime(player.duration - player.currentPosition)
        binding.afterPlaceholder.visibility = View.GONE
        loadVideoCompleteListener?.invoke(true)
    }

    /**
     * Leaves both players paused at the start, with the slider reset to match.
     */
    fun onPlaybackEnded() {
        val playerManager = getPlayerManager()
        val player1 = playerManager.beforePlayer
        player1.pause()
        player1.seekTo(0L)
        val player2 = playerManager.afterPlayer
        player2.pause()
        player2.seekTo(0L)
        binding.slider.value = 0f
    }

    /**
     update calculated view sizes to view element
     **/
    fun updateViewSizes(k: com.otaliastudios.zoom.ZoomEngine) {
        // The Y translation equals scaledPanY when it is positive and 0 otherwise. A pan of 30
        // gives offset -30 and top 30, while a pan of -30 gives offset 30, which is clamped to 0.
        var offset = (-k.scaledPanY).toInt()
        if (offset > 0) {
            offset = 0
        }
        val top = offset.absoluteValue
        binding.flAfter.translationY = top.toFloat()
        binding.flBefore.translationY = top.toFloat()

        binding.flAfter.layoutParams =
            (binding.flAfter.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A negative offset means the content is narrower than the container, so the frame
                // takes the content width instead of filling the parent.
                width = if (k.computeHorizontalScrollOffset() < 0) {
                    k.computeHorizontalScrollRange()
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        binding.flBefore.layoutParams =
            (binding.flBefore.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = if (k.computeHorizontalScrollOffset() < 0) {
                    k.computeHorizontalScrollRange()
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
    }

    /**
     update seek bar width to new value base on engine layout
     **/
    fun updateSeekBarWidth(k: com.otaliastudios.zoom.ZoomEngine) {
        // Uses the same width rule as the frames, so the thumb's range matches the visible video.
        val seekbar = binding.seekbar
        val params = seekbar.layoutParams as ConstraintLayout.LayoutParams
        if (k.computeHorizontalScrollOffset() < 0) {
            params.width = k.computeHorizontalScrollRange()
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Runs 200 ms later with the progress at that moment, after the new params below have been
        // applied.
        postDelayed({ setResult(binding.seekbar.progress) }, 200L)
        seekbar.layoutParams = params
    }

    /**
     * Once the clipping is recomputed from this progress, max clips flAfter to nothing and leaves
     * flBefore whole, while 0 does the reverse.
     */
    fun setMode(option: ResultOption) {
        binding.groupSlider.visibility = if (option != ResultOption.COMPARE) View.GONE else View.VISIBLE
        getPlayerManager().setup(option, binding.icVolume.isSelected)
        when (option) {
            ResultOption.ORIGIN -> binding.seekbar.progress = binding.seekbar.max
            ResultOption.COMPARE -> binding.seekbar.progress = binding.seekbar.max / 2
            else -> binding.seekbar.progress = DEFAULT_INDEX
        }
    }


    fun setPlaceholder(bitmap: Bitmap) {
        binding.afterPlaceholder.setImageBitmap(bitmap)
    }

    fun togglePlayPause() {
        // The choice depends on the current player only, but both players are always started or
        // paused together.
        if (currentPlayer.isPlaying) {
            pausePlayers()
        } else {
            val playerManager = getPlayerManager()
            playerManager.beforePlayer.play()
            playerManager.afterPlayer.play()
        }
    }

    /**
     * Margins assume the seekbar is centred in the container. For example, a container of 1080 and
     * a seekbar of 1000 give a margin of 40, and progress 25 of 100 places the thumb at 290. The
     * integer division happens before the conversion to float.
     */
    fun seekToProgress(progress: Int) {
        val containerWidth = mainViewMeasureWidth  // Width of the container
        val sliderWidth =
            binding.seekbar.measuredWidth   // Width of the SeekBar
        val horizontalMargin =
            (containerWidth - sliderWidth) / 2        // Margins on each side of the SeekBar

        // Calculate the new position of the button based on the progress value
        val newTranslationX =
            (sliderWidth * progress / binding.seekbar.max).toFloat() + horizontalMargin

        // Set the new position of the button
        binding.viewThumb.translationX = newTranslationX
        binding.seekbarDivider.translationX = binding.viewThumb.translationX

        val currentClipBounds = Rect()

        binding.flAfter.getDrawingRect(currentClipBounds)

        val clipRect = Rect(currentClipBounds)
        // flAfter shows from the divider to the right and flBefore shows up to the divider, both
        // measured on flAfter's width.
        clipRect.left = ((currentClipBounds.width() * progress) / binding.seekbar.max)
        binding.flAfter.clipBounds = clipRect
        val drawingRect = Rect()
        binding.flBefore.getDrawingRect(drawingRect)
        val clipRect2 = Rect(drawingRect)
        clipRect2.right = ((currentClipBounds.width() * progress) / binding.seekbar.max)
        binding.flBefore.clipBounds = clipRect2

    }

    /**
     * Pausing keeps both positions, so playback resumes in sync.
     */
    fun pausePlayers() {
        val playerManager = getPlayerManager()
        val player1 = playerManager.beforePlayer
        val player2 = playerManager.afterPlayer
        player1.pause()
        player2.pause()
    }

    /**
     * The lazy PlayerPair keeps returning these released instances afterwards.
     */
    fun stopPlayers() {
        val playerManager = getPlayerManager()
        val player1 = playerManager.beforePlayer
        val player2 = playerManager.afterPlayer
        player1.release()
        player2.release()
    }

    fun loadVideos(inputUri: Uri?, outputUri: Uri?) {
        // Nothing happens unless both URIs are given. The input goes to the before player and the
        // output to the after player.
        if (inputUri != null && outputUri != null) {
            isLoading = true
            loadVideoCompleteListener?.invoke(false)

            getPlayerManager().run {
                beforePlayer.loadVideo(inputUri)
            }


            setAfterImage(outputUri)
        }

    }
}

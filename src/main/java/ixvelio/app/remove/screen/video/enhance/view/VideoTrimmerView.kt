/*
 * Shows a video in a rounded player with a range seek bar and timeline, and lets the user choose a
 * trim window and export it. setVideoUri loads the media into the player and the timeline. Once
 * the player is ready, onPlayerReady sets the window from 0 to the shorter of the video duration
 * and maxTrimDuration, and places the thumbs as fractions of the duration. trimStart and trimEnd,
 * in milliseconds, are read by playback, seeking and trimVideo. The player is created lazily and
 * cannot be rebuilt once resetPlayer has released it.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import files.TrimOutputFiles
import app.video.trim.TrimVideoAction
import app.slider.SliderListener
import app.slider.TimeUtils
import app.slider.TrimmerClickListener
import app.slider.TrimmerHolder
import com.bumptech.glide.c_2
import viewbinding.ViewFinder as StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import mt.VideoTrimmerBinding
import ixvelio.app.remove.R
import media.DataStoreProvider
import media.RoundedOutlineProvider

class VideoTrimmerView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

    val binding: VideoTrimmerBinding

    /**
     * The init block calls getPlayer, so the player is built during construction; after a release,
     * this same instance keeps being returned.
     */
    private val playerLazy = lazy { ExoPlayer.Builder(context).build() }

    @JvmField var videoUri: Uri? = null
    /**
     * trimStart and trimEnd are player positions in milliseconds; togglePlayback treats trimEnd as
     * exclusive.
     */
    var trimStart: Long = 0L
    var trimEnd: Long = 0L
    var isInitializing = true
    /**
     * Caps the initial window; for a 40000 ms video, updateRangeSeekBar sets trimEnd to 15000.
     */
    var maxTrimDuration: Long = 15000L
    /**
     * Read in onPlayerReady, which shows the tooltip at most once per true value and then clears
     * this flag.
     */
    var isTooltipShown: Boolean = false
    var listener: Job? = null

    init {
        // The layout is inflated without attaching it to a parent, then added as the only child
        // here.
        val v = LayoutInflater
            .from(context)
            .inflate(R.layout.enhancer_view_trimmer, this, false)
        addView(v)

        // Finds a required child view, failing like a generated view binding does.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            StringResources.findChildViewById(id, v) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(v.resources.getResourceName(id))
                )

        val ivCloseToolTip = requireView<ImageView>(R.id.ic_close_tooltip)
        val icVolume = requireView<ImageView>(R.id.ic_volume)
        val icVideoPlay = requireView<ImageView>(R.id.icon_video_play)
        // Only checked for presence.
        requireView<LinearLayout>(R.id.layout)
        val layoutSurfaceView = requireView<FrameLayout>(R.id.layout_surface_view)
        val layoutToolTip = requireView<ConstraintLayout>(R.id.layout_tool_tip)
        val rangeSeekBar = requireView<RangeSeekBarView>(R.id.rangeSeekBar)
        val textTimeSelection = requireView<TextView>(R.id.textTimeSelection)
        val timeLineFrame = requireView<FrameLayout>(R.id.timeLineFrame)
        val timeLineView = requireView<TimeLineView>(R.id.timeLineView)
        val tvTooltip = requireView<TextView>(R.id.tv_tooltip)
        val videoLoader = requireView<PlayerView>(R.id.video_loader)

        binding = VideoTrimmerBinding(
            ivCloseToolTip,
            icVolume,
            icVideoPlay,
            layoutSurfaceView,
            layoutToolTip,
            rangeSeekBar,
            textTimeSelection,
            timeLineFrame,
            timeLineView,
            tvTooltip,
            videoLoader
        )
        // The player is attached to the PlayerView before the player listener and the click
        // listeners are registered.
        binding.videoLoader.player = getPlayer()
        getPlayer().addListener(SliderListener(this, 1))
        setupListeners()
        // 8 dp is converted to pixels and used as the corner radius; clipToOutline makes the video
        // frame follow it.
        val radius = DataStoreProvider.dpToPx(8f)
        binding.videoLoader.outlineProvider =
            RoundedOutlineProvider(radius.toFloat())
        binding.videoLoader.clipToOutline = true
    }

    private fun getPlayer(): ExoPlayer = playerLazy.value

    private fun getVideoDuration(): Long {
        return with(getPlayer()) {
            // Media3 reports a negative duration while it is unknown, so this returns 0 until the
            // media is prepared.
            duration.takeIf { it >= 0L } ?: 0L
        }
    }

    private fun setSeekBarProgressFromDuration(duration: Long) {
        // Gives the middle thumb a fraction of the duration, e.g. 3000 of 12000 ms gives 0.25. The
        // label shows the player's current position, not the argument.
        binding.rangeSeekBar.setMiddleThumbValue(duration.toFloat() / getVideoDuration())
        binding.textTimeSelection.text = TimeUtils.formatTime(getPlayer().currentPosition)
    }

    fun togglePlayback() {
        getPlayer().apply {
            if (isPlaying) {
                pause()
            } else {
                // With a window of 2000–8000 ms, a playhead at 8000 or at 500 restarts from 2000
                // before playing.
                if ((currentPosition >= trimEnd) || (currentPosition < trimStart)) {
                    // Uses this view's seekTo rather than the player's, so the seek bar and the
                    // label follow the jump.
                    this@VideoTrimmerView.seekTo(trimStart)
                }
                play()
            }
        }
    }

    fun pausePlayback() = getPlayer().pause()

    /**
     * Call this only when the view is done, since later player calls reach the released instance.
     */
    fun resetPlayer() {
        getPlayer().stop()
        getPlayer().release()
    }

    fun seekTo(position: Long) {
        getPlayer().seekTo(position)
        setSeekBarProgressFromDuration(position)
    }

    fun setupListeners() {
        val leftThumb = binding.rangeSeekBar
        leftThumb.listeners.add(TrimmerHolder(this))
        c_2.u(binding.icVolume, TrimmerClickListener(this, 2))
        c_2.u(binding.videoLoader, TrimmerClickListener(this, 1))
        c_2.u(binding.icVideoPlay, TrimmerClickListener(this, 0))
        c_2.u(binding.ivCloseToolTip, TrimmerClickListener(this, 3))
    }

    suspend fun trimVideo(): Uri? {
        // The trim length is compared with the full duration. With a 10000 ms video and a 0–10000
        // window, the original uri is returned and no new file is written.
        val duration = trimEnd - trimStart
        val videoDuration = getPlayer().duration
        val trimResult = if (duration == videoDuration) {
            videoUri
        } else {
            // Otherwise TrimVideoAction gets the window, the source path (empty if there is no
            // uri) and the path of a newly created output file.
            withContext(
                Dispatchers.Main,
                TrimVideoAction(
                    trimStart,
                    trimEnd,
                    videoUri?.path ?: "",
                    TrimOutputFiles.createFile(context).path,
                    null,
                ) as suspend CoroutineScope.() -> Uri,
            )
        }
        return trimResult
    }

    fun updateRangeSeekBar() {
        trimStart = 0L
        // Runs after the duration is known; a 9000 ms video gives trimEnd 9000, and a 60000 ms
        // video gives 15000.
        trimEnd = minOf(getVideoDuration(), maxTrimDuration)
        binding.rangeSeekBar.apply {
            this.leftThumb.setFraction(trimStart.toFloat() / getVideoDuration())
            this.rightThumb.setFraction(trimEnd.toFloat() / getVideoDuration())
            // maxGap is the thumb gap right after placement, e.g. 0.25 for a 60000 ms video.
            this.maxGap = this.rightThumb.value - this.leftThumb.value
            invalidate()
        }
        invalidate()
    }

    fun setVideoUri(uri: Uri) {
        videoUri = uri
        val mediaItem = MediaItem.fromUri(uri)
        getPlayer().setMediaItem(mediaItem)
        // Preparing starts loading the media; the duration used by updateRangeSeekBar is only
        // available after this completes.
        getPlayer().prepare()
        binding.timeLineView.setVideo(uri)
    }

    // Entry points used by the player, seek bar and click listeners.
    companion object {
        @JvmStatic
        fun onVolumeClick(view: VideoTrimmerView, volumeButton: View) {
            // A selected button restores full volume and an unselected one mutes; the selected
            // state itself is changed elsewhere.
            if (volumeButton.isSelected) {
                view.getPlayer().volume = 1.0f
            } else {
                view.getPlayer().volume = 0.0f
            }
        }

        @JvmStatic
        fun playerOf(view: VideoTrimmerView): ExoPlayer = view.getPlayer()

        @JvmStatic
        fun videoDurationOf(view: VideoTrimmerView): Long = view.getVideoDuration()

        @JvmStatic
        fun onPlayerReady(view: VideoTrimmerView) {
            view.isInitializing = false
            // The tooltip is shown only when the flag is set and the video is longer than the
            // allowed window.
            if (view.isTooltipShown && view.maxTrimDuration < view.getPlayer().duration) {
                view.binding.layoutToolTip.visibility = View.VISIBLE
                view.isTooltipShown = false
            }
            view.setupListeners()
            // The range is set only now, because earlier the duration would read as 0.
            view.updateRangeSeekBar()
            view.binding.textTimeSelection.text = TimeUtils.formatTime(view.getPlayer().currentPosition)
        }

        @JvmStatic
        fun pauseAtTrimStart(view: VideoTrimmerView) {
            // Pausing first keeps the jump to trimStart from being passed by ongoing playback.
            view.getPlayer().pause()
            view.seekTo(view.trimStart)
        }

        @JvmStatic
        fun showProgress(view: VideoTrimmerView, position: Long) {
            view.setSeekBarProgressFromDuration(position)
        }
    }
}

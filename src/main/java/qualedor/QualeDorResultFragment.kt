/*
 * Shows the restoration result and owns a video player bound to the start/stop lifecycle. It
 * shares RestorationViewModel with its activity, collects uiState into RestorePreviewUpdater while
 * the view exists, and then asks the view model to load. An ExoPlayer is built in onStart and
 * released in onStop. The index, position and playWhenReady are saved between the two so that the
 * next onStart resumes where playback left off. onResume and onPause only play or pause an
 * existing player.
 */
package qualedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentQualeDorResultBinding
import app.async.launchWithFragmentLifecycle

internal class QualeDorResultFragment : Fragment(R.layout.fragment_anime_video_result) {
    private val viewModel: RestorationViewModel by activityViewModel()
    private var _binding: FragmentQualeDorResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    val binding: FragmentQualeDorResultBinding
        get() = requireNotNull(_binding)
    @JvmField var player: Player? = null
    private var mediaItemIndex = 0
    private var playbackPosition = 0L
    /**
     * These defaults make the first start begin at item 0, position 0, and play as soon as the
     * player is ready.
     */
    private var playWhenReady = true

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWithFragmentLifecycle {
            viewModel.uiState.collectLatest(RestorePreviewUpdater(fragment = this@QualeDorResultFragment))
        }
        viewModel.ensureLoaded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // For example, stopping at 12,000 ms of item 0 stores those values, and the next
            // onStart seeks to (0, 12000).
            playbackPosition = it.currentPosition
            mediaItemIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout id passed to the constructor makes super inflate the view, which is then
        // bound here.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        _binding = FragmentQualeDorResultBinding.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        binding.videoView.controllerAutoShow = false
        val newPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.videoView.player = newPlayer
        newPlayer.playWhenReady = playWhenReady
        newPlayer.seekTo(mediaItemIndex, playbackPosition)
        newPlayer.addListener(PlayerEventListener(fragment = this))
        player = newPlayer
    }
}

/*
 * Hosts the crop screen. onCreate hands the bitmap and mask paths from the navigation arguments to
 * the crop view model and seeds its image URI. onViewCreated wires the back and done buttons, the
 * ratio list and four flow collectors: the URI flow loads the picture into the crop view, the
 * state flow feeds ratios to the list, and a successful crop state merges the cropped paths into
 * the activity-scoped editor view model before popping back. Error messages are toasted once and
 * then cleared.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import insets.applyStatusBarInsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.removal.EditorViewModel
import app.removal.mergeResultBitmaps
import app.async.launchWithFragmentLifecycle
import ixvelio.app.remove.databinding.FragmentCropBinding
import java.io.File

class CropImageFragment : Fragment() {

    /**
     * Nullable because onDestroyView clears it; CropClickListener and applyRatio dereference it
     * with !!, so they rely on the view being alive.
     */
    var binding: FragmentCropBinding? = null
    val viewModel by viewModel<CropViewModel>()
    /**
     * Scoped to the activity, so the merged result is held by a view model that stays alive after
     * this fragment is popped.
     */
    val sharedViewModel: EditorViewModel by activityViewModel()

    private val navArgs by navArgs<CropImageFragmentArgs>()

    private val ratioController by lazy { RatioEpoxyController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Use navArgs from SafeArgs to get bitmap and mask paths
        val bitmapPath = navArgs.bitmapPath
        val maskPath = navArgs.maskPath

        viewModel.maskPath = maskPath
        viewModel.bitmapPath = bitmapPath

        // Khởi tạo URI để Cropper View tải ảnh gốc
        if (viewModel.imageUri.value == null) {
            viewModel.imageUri.update {
                Uri.fromFile(File(bitmapPath))
            }
        }
        
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_LAUNCH", Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCropBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.applyStatusBarInsets()

        binding!!.back.setOnClickListener(CropClickListener(this, CropClickListener.ACTION_CLOSE))

        ratioController.callbacks = RatioCallbacks(this)

        // These two calls keep the highlighted item and the crop view in the same free mode at
        // start; selectedRatio only drives the highlight, while applyRatio changes the crop view.
        ratioController.selectedRatio = RatioPreset.FREE
        applyRatio(RatioPreset.FREE)
        binding!!.rvShapes.apply {
            setItemSpacingDp(8)
            setController(ratioController)
        }

        binding!!.done.setOnClickListener(CropClickListener(this, CropClickListener.ACTION_DONE))

        launchWithFragmentLifecycle {
            viewModel.state.collect { state ->
                // Update the crop ratio in the cropController.
                ratioController.ratios = state.ratios
            }
        }

        launchWithFragmentLifecycle {
            // collectLatest drops work for an older URI when a new one arrives, and the safe calls
            // skip loading if the binding has been cleared.
            viewModel.imageUri.filterNotNull().collectLatest { uri ->
                // Khi URI được đặt, gán vào CropImageView
                binding?.cropImageView?.setImageUriAsync(uri)
            }
        }

        launchWithFragmentLifecycle {
            viewModel.cropState.collect { state ->
                when (state) {
                    is Success -> {
                        if (ixvelio.app.remove.BuildConfig.DEBUG) {
                            println("cropState ${state.path} ")
                        }
                        val cropped = viewModel.state.value
                        // The state's cropRect must already be set when Success arrives, because
                        // it is asserted non-null here; keepAlpha is read from the editor's
                        // current UI state at this moment.
                        sharedViewModel.mergeResultBitmaps(state.path, cropped.croppedMaskBitmapPath ?: "", cropped.cropRect!!, sharedViewModel.uiState.value.keepAlpha)
                        // Closes the crop screen once the merge has been requested.
                        findNavController().popBackStack()
                    }
                    is Fail -> {
                        if (ixvelio.app.remove.BuildConfig.DEBUG) {
                            state.throwable.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }
        }

        launchWithFragmentLifecycle {
            viewModel.errorMessage.collect { error ->
                error?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    // Clearing the message after the toast keeps a later collection from showing
                    // it again.
                    viewModel.clearError()
                }
            }
        }
    }


    /**
     * Applies a ratio to the crop view. A custom ratio fixes that aspect, and free unlocks it.
     * Original locks to the loaded bitmap's size and selects the whole image, so a 1200 by 800
     * result gives aspect 1200:800 and rect (0, 0, 1200, 800). It falls back to free when there is
     * no path or the loader returns null.
     */
    fun applyRatio(ratio: Ratio) {
        when (ratio) {
            is CustomRatio -> binding!!.cropImageView.setAspectRatio(ratio.width, ratio.height)
            RatioPreset.FREE -> {
                binding!!.cropImageView.setFixedAspectRatio(false)
            }
            RatioPreset.ORIGINAL -> {
                // Lock the crop to the size of the source bitmap when it can be read
                val result = viewModel.bitmapPath?.let { viewModel.bitmapLoader.loadImageFromPath(it) }

                if (result != null) {
                    binding!!.cropImageView.setAspectRatio(result.first, result.second)
                    val newCropRect = Rect(0, 0, result.first, result.second)
                    binding!!.cropImageView.cropRect = newCropRect
                } else {
                    binding!!.cropImageView.setFixedAspectRatio(false)
                }
            }
        }
    }

    /**
     * Forwards list clicks to applyRatio; the controller updates the highlighted selection itself.
     */
    class RatioCallbacks(private val f: CropImageFragment) : RatioEpoxyController.Callbacks {
        override fun onRatioClick(ratio: Ratio) {
            f.applyRatio(ratio)
        }
    }
}

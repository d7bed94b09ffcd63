/*
 * Hosts the edit-background screen: on creation it asks the view model to load the image at
 * editFilePath, and once the view exists it wires the background list, slider, preview, snap pad,
 * undo/redo and banner controls to view-model calls. View-model flows drive the UI back: the
 * bitmap fills the snap pad, a loading flag shows a blocking view, history size refreshes undo and
 * redo, and a saved path navigates to the share screen. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import databinding.MagicCutBannerBinding
import app.async.launchWithFragmentLifecycle as launchWithViewLifecycle
import org.koin.androidx.viewmodel.ext.android.getViewModel as createViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.customview.layer.SnapLayerImageView

class EditBackgroundFragment : Fragment() {
    /**
     * Created on first access without synchronization, so it must only be read from the main
     * thread.
     */
    val viewModel: EditBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel<EditBackgroundViewModel>() }
    val args: EditFileArgs by navArgs()
    /**
     * The controller outlives the view; onViewCreated attaches it to each new RecyclerView and
     * gives it fresh callbacks.
     */
    val controller = BackgroundSelectionController()

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val pickerLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onImagePicked(result) }

    /**
     * Non-null only from onCreateView to onDestroyView; the binding!! calls throw outside that
     * span.
     */
    var binding: MagicCutBannerBinding? = null

    fun updateButtonStates() {
        // Undo needs at least two stack entries, so with a size of 1 the button stays disabled.
        binding!!.undo.isEnabled = viewModel.undoStack.size > 1
        binding!!.redo.isEnabled = viewModel.redoStack.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so a view recreated for the same fragment does not
        // reload the file.
        lifecycleScope.launch { viewModel.applyBitmap(args.editFilePath) }
        val param = Bundle()
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_LAUNCH", param)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MagicCutBannerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.back.setOnClickListener { onBackClick() }
        binding!!.save.setOnClick { onSaveClick() }
        controller.callbacks = FragmentCallbacks(this)
        binding!!.rvBackground.apply {
            layoutManager = ScrollCenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setController(controller)
        }
        // Every slider change, including programmatic ones flagged with fromUser false, goes to
        // the view model; the touch listener below commits only the value at release.
        binding!!.slider.addOnChangeListener { _, value, fromUser ->
            viewModel.updateBackgroundEffectValue(value, fromUser)
        }
        binding!!.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                viewModel.commitBackgroundEffectValue(slider.value)
            }
        })
        // Returning true consumes the down event so the up and cancel events that end preview mode
        // also arrive here.
        binding!!.preview.setOnTouchListener { _, event -> onPreviewTouch(event) }
        binding!!.undo.setOnClickListener { onUndoClick() }
        binding!!.redo.setOnClickListener { onRedoClick() }
        updateButtonStates()
        val objectLayerView: SnapLayerImageView = binding!!.vSnapPad.objectLayerView
        // Transforms reported by the object layer are fed straight back into the same view.
        objectLayerView.setListener(object : LayerListener {
            override fun onObjectTransformChanged(matrix: Matrix) {
                objectLayerView.setObjectTransform(matrix)
            }
        })
        binding!!.vSnapPad.setBackgroundTransformListener { matrix ->
            viewModel.updateBackgroundTransform(matrix)
        }
        binding!!.magicCutBanner.setOnClickListener { onMagicCutBannerClick() }
        binding!!.closeMagicCutBanner.setOnClickListener { onCloseClick() }

        // Each saved path emitted by the view model navigates to the share screen with that path.
        launchWithViewLifecycle {
            viewModel.savedImagePath.collectLatest { path ->
                findNavController().navigate(
                    EditBackgroundFragmentDirections.actionEditMelvoVanFragmentToShareFragment(path)
                )
            }
        }
        launchWithViewLifecycle {
            // Undo and redo also refresh the buttons directly, so the buttons update from either
            // route.
            viewModel.historySize.collectLatest { updateButtonStates() }
        }
        launchWithViewLifecycle {
            viewModel.applyingBitmapEffect.collectLatest { isLoading ->
                binding!!.blockView.isVisible = isLoading
            }
        }
        launchWithViewLifecycle {
            viewModel.bitmap.collectLatest {
                binding!!.vSnapPad.setImage(it)
            }
        }
    }

    private fun onImagePicked(result: ActivityResult) {
        // A cancelled pick or a result without a data Uri returns without changes.
        val uri = result.data?.data ?: return
        viewModel.addLocalPhoto(uri)
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onSaveClick() {
        // The button only shows loading here; the screen moves on when savedImagePath emits.
        binding!!.save.startLoading()
        viewModel.saveSnapPadResult()
    }

    private fun onPreviewTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> viewModel.switchPreviewMode(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewModel.switchPreviewMode(false)
        }
        return true
    }

    private fun onMagicCutBannerClick() {
        viewModel.openMagicCut()
    }

    private fun onCloseClick() {
        // Hides the banner in the current view only; nothing is stored in the view model.
        binding!!.magicCutBanner.isVisible = false
    }

    private fun onUndoClick() {
        viewModel.undo()
        updateButtonStates()
    }

    private fun onRedoClick() {
        viewModel.redo()
        updateButtonStates()
    }

}

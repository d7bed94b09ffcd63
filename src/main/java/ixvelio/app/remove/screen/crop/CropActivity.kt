package ixvelio.app.remove.screen.crop

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.launchWithActivityLifecycle
import app.ui.callbacks.ActionCallback
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import ixvelio.app.remove.screen.aiart.ScreenCallback
import ixvelio.app.remove.databinding.ActivityCropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The crop screen the image picker opens for "crop": it shows the picked image (the view model's
 * uri flow) in a crop view with its menu (rotate, flip, ratios) and, on done, saves the cropped
 * image (turned and flipped as shown) and hands it on through finishWithResult. Written from its callers (ImagePickupRouter) and CropViewModel.
 */
class CropActivity : BaseActivity() {

    lateinit var binding: ActivityCropBinding

    override val viewModel: CropViewModel by viewModel()

    override fun getScreenViewModel(): CropViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        if (IntegrityChecker.check(this).not()) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.done.setOnClickListener { saveResult() }
        launchWithActivityLifecycle {
            viewModel.uriFlow.collect { uri -> binding.cropImageView.setImageUriAsync(uri as Uri?) }
        }
        showMenu(this)
    }

    /**
     * The menu under the crop view (rotate, flip, the ratios), its taps handed to the view model and
     * to the crop state (ActionCallback kind 24), and the state's turn, flip and ratio applied to the
     * crop view while [owner] is started and once the crop view has its image.
     */
    fun showMenu(owner: LifecycleOwner) {
        val menu = CropMenuEpoxyController(binding.root.context)
        val cropCallback = ActionCallback(ScreenCallback(this, 24), 24)
        menu.onItemClick = { item: CropItem -> viewModel.onCropItemClick(item); cropCallback.invoke(item) }
        binding.cropMenu.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.cropMenu.setController(menu)
        binding.cropImageView.setOnSetImageUriCompleteListener { _, _, _ -> applyRatio(viewModel.state.value) }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { crop -> applyRatio(crop) } }
                @Suppress("UNCHECKED_CAST")
                (viewModel.uiState as StateFlow<UiState>).collect { state ->
                    menu.items = state.cropItems
                    menu.selectedItem = state.selectedItem
                    binding.cropImageView.rotatedDegrees = state.degree
                    binding.cropImageView.isFlippedHorizontally = state.isFlipped
                }
            }
        }
    }

    /**
     * The crop view takes the crop state's ratio: free lets the frame go, the original keeps the
     * photo's own sides (as turned), avatar, post and story fix 1:1, 4:5 and 9:16; after a turn or a
     * mirror the menu's selected ratio is applied again.
     */
    fun applyRatio(crop: CropState) {
        val view = binding.cropImageView
        when (crop.selectedOption) {
            FreeCropRatio.FREE -> view.setFixedAspectRatio(false)
            OriginalCropRatio.ORIGINAL -> view.wholeImageRect?.let {
                if (crop.rotation % 180 == 0) view.setAspectRatio(it.width(), it.height()) else view.setAspectRatio(it.height(), it.width())
            }
            AvaCropRatio.AVA -> view.setAspectRatio(1, 1)
            PostCropRatio.POST -> view.setAspectRatio(4, 5)
            StoryCropRatio.STORY -> view.setAspectRatio(9, 16)
            RotateCropRatio.ROTATE, FlipCropRatio.FLIP -> applyRatio(crop.copy(selectedOption = (viewModel.uiState.value as UiState).selectedItem))
        }
    }

    override fun saveResult() {
        val cropped = binding.cropImageView.getCroppedImage() ?: return
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { viewModel.bitmapUtils().saveTempBitmapAsUri(cropped) }
            if (uri == null) {
                showErrorDialog()
            } else {
                finishWithResult(uri, "crop")
            }
        }
    }
}

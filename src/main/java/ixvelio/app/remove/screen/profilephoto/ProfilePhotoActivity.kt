/*
 * Drives the profile photo editor. The source image comes from the EXTRA_STREAM intent extra or,
 * without one, from the cache image file. Its width-to-height ratio is stored with the URI in the
 * view model, and processing starts before the UI is initialized. Color and ratio Epoxy
 * controllers hold the user's choices; changes to the view model's photo info, deferred image and
 * processing result reapply the frame ratio or rebuild those lists. Continue combines both choices
 * with the computed anchor and hands them to processPhoto.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ui.collectWithLifecycle as observe
import app.remove.viewmodel.BaseEditorActivity
import app.remove.viewmodel.BaseCreditsViewModel as BaseViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.misc.ProfilePhotoBinding
import integrity.IntegrityChecker
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.popup.DialogState
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.ProfilePhotoConfig
import insets.applyTopInset

/**
 * The main activity for the Profile Photo feature. This activity is responsible for managing
 * the UI and interactions related to creating a profile photo.
 *
 * Key components and features:
 * - __ViewModel__: Manages the state and business logic for the profile photo feature.
 * - __Binding__: Manages references to the UI components in the activity.
 * - __Color and Ratio Controllers__: Manages the color and ratio options available for the profile photo.
 * - __UI Setup__: Configures the UI elements, including color and ratio lists, and the bottom bar.
 * - __Error Handling__: Handles recovery actions of error dialogs.
 * - __User Actions__: Handles the continue action after selecting a color and a ratio.
 *
 * @see [BaseEditorActivity]
 * @see [NorviTraViewModel]
 * @see [ProfilePhotoBinding]
 */
class ProfilePhotoActivity : BaseEditorActivity() {

    override val editorViewModel: NorviTraViewModel by viewModel()

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must first be touched on the
     * main thread, as onCreate does.
     */
    val binding: ProfilePhotoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProfilePhotoBinding.inflate(layoutInflater)
    }

    private val colorController by lazy { ProfilePhotoControllerProvider(this, 0)() as ProfilePhotoColorEpoxyController }

    val ratioController by lazy { ProfilePhotoControllerProvider(this, 1)() as ProfilePhotoRatioEpoxyController }

    override val bottomBar: EditorBottomBar get() {
        return binding.bottomBar
    }

    override val viewModel: BaseViewModel
        get() = editorViewModel

    override fun observeViewModel() {
        // Each photo-info change reapplies the chosen ratio. Nothing happens until a ratio is
        // selected.
        editorViewModel.selectedImageFlow.observe(this) {
            ratioController.selectedItem?.let { ratio -> applyRatio(ratio) }
        }
        val imageDeferred = editorViewModel.selectedImage
        // A new deferred image rebuilds the color swatches, and a new processing result rebuilds
        // the ratio list.
        imageDeferred.asStateFlow().observe(this) { colorController.requestModelBuild() }
        editorViewModel.photoState.observe(this) { ratioController.requestModelBuild() }
        // The photo shown in its own ratio, the saved result handed on, the retry shown on failure.
        editorViewModel.selectedImageFlow.observe(this, ProfilePhotoClickHandler(this, 0))
        editorViewModel.photoState.observe(this, ProfilePhotoClickHandler(this, 1))
        editorViewModel.isProcessing.observe(this, ProfilePhotoClickHandler(this, 2))
    }

    /**
     * Initializes the activity [binding]: prepares the header view,
     * configures the color and ratio selection lists and sets up the bottom bar.
     */
    override fun initViews() {
        applyTopInset(binding.header)
        binding.colorList.setController(colorController)
        binding.colorList.setItemSpacingDp(8)
        binding.ratioList.setController(ratioController)
        binding.ratioList.setItemSpacingDp(8)
        setupBottomBar(binding.bottomBar, R.string.home_all_tool_passport_maker)
    }

    /**
     * Handles error dialog actions, such as restarting the photo
     * processing or finishing the activity.
     *
     * @param action The error action to handle.
     */
    override fun onErrorAction(action: DialogState) {
        // Error actions of other types are ignored.
        when (action) {
            is MakePassportErrorAction -> editorViewModel.startProcessing()
            is CantDetectFaceErrorAction -> finish()
        }
    }

    /** The bottom bar's done (setupBottomBar runs saveResult) continues with the chosen color and ratio. */
    override fun saveResult() = onContinue()

    /**
     * Handles the continue button click after selecting the photo color and ratio.
     * Constructs a [ProfilePhotoInfo] object from the selected color and ratio,
     * and launches the photo processing in the ViewModel's scope.
     */
    fun onContinue() {
        // Both a color and a ratio must be selected. If either is null, the info stays null and
        // nothing is processed.
        val profilePhotoInfo = colorController.selectedItem?.let { color ->
            ratioController.selectedItem?.let { ratio ->
                ProfilePhotoInfo(
                    colorHex = color,
                    ratio = ratio,
                    photoGravity = getAnchor()
                )
            }
        }
        // The work runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // to this activity instance.
        profilePhotoInfo?.let { info ->
            editorViewModel.viewModelScope.launch { editorViewModel.processPhoto(info) }
        }
    }

    /**
     * Applies the selected photo ratio to the UI by adjusting the dimension ratio
     * of the photo frame. When the photo's own ratio is known, the photo image
     * gets that ratio and is anchored accordingly.
     *
     * @param ratio The selected photo ratio configuration.
     */
    fun applyRatio(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
        // The frame takes the selected ratio as a "width:height" string, for example "3:4" for a 3
        // by 4 ratio.
        val ratioText = "${ratio.width}:${ratio.height}"
        binding.photoFrame.updateLayoutParams<ConstraintLayout.LayoutParams> { this.dimensionRatio = ratioText }
        // The photo image is adjusted only when the source image's ratio is known. Otherwise only
        // the frame changes.
        val photoRatio = editorViewModel.selectedImageFlow.value?.photoRatio

        photoRatio?.let {
            binding.photoImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = it.toString()
                if (getAnchor() == PhotoGravity.BOTTOM) {
                    // In ConstraintLayout, 0 is the parent id and -1 means unset, so the image is
                    // pinned to the parent's bottom and its top constraint is cleared. The else
                    // branch does the reverse.
                    bottomToBottom = 0
                    topToTop = -1
                } else {
                    topToTop = 0
                    bottomToBottom = -1
                }
            }
        }
    }

    /**
     * Determines the photo anchor position (either top or bottom) based on the
     * selected photo ratio. Returns the appropriate anchor gravity for image placement.
     *
     * @return A [PhotoGravity] value indicating the anchor for the photo.
     */
    fun getAnchor(): PhotoGravity {
        // This compares the photo's width-to-height ratio with the selected ratio. A missing photo
        // ratio or no selected ratio defaults to BOTTOM.
        return editorViewModel.selectedImageFlow.value?.photoRatio?.let { photoRatio ->
            ratioController.selectedItem?.let { ratio ->
                val r = (ratio.width.toFloat() / ratio.height.toFloat())
                // For example, a 0.75 photo against a 1:1 selection (r = 1.0) gives TOP, while a
                // 1.5 photo against 4:5 (r = 0.8) gives BOTTOM. Equal ratios give BOTTOM.
                if (photoRatio >= r) {
                    PhotoGravity.BOTTOM
                } else {
                    PhotoGravity.TOP
                }
            }
        } ?: PhotoGravity.BOTTOM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate, so on failure nothing is inflated or processed.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            this.finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val passportViewModel = editorViewModel
        val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // Without an EXTRA_STREAM URI, the cache image file becomes the source.
        passportViewModel.originUri = imageUri
            ?: Uri.fromFile(passportViewModel.imageRepository.getTempImageFile())
        // Width divided by height of the source image, when its size can be read
        val imageSize = passportViewModel.imageRepository.loadImageFromUri(passportViewModel.originUri)
        // For example, a 1200 by 1600 size gives 0.75. An unreadable size leaves the ratio null,
        // which makes getAnchor fall back to BOTTOM.
        val photoRatio = imageSize?.let { it.first / it.second.toFloat() }
        passportViewModel.selectedImage.update { EditingPhotoInfo(passportViewModel.originUri, photoRatio) }
        // Photo info is stored before processing starts and before the lists are initialized, so
        // the first ratio application can use the photo ratio.
        passportViewModel.startProcessing()
        initViews()
        // The back button closes the screen, and the retry button restarts processing in the view
        // model.
        com.bumptech.glide.c_2.u(binding.backButton) { finish() }
        com.bumptech.glide.c_2.u(binding.retryButton) { editorViewModel.startProcessing() }
        Firebase.analytics.logEvent("PROFILE_PHOTO", Bundle())
    }
}

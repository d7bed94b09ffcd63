/*
 * Lets the user pick an image from device albums, sample images or the camera, then either returns
 * the URI to the caller or hands it to the view model for the resolved feature. onCreate wires two
 * Epoxy controllers, a 3-column image grid and an album list, to flows collected from the view
 * model. Album taps update albumState, which feeds the album list back. Picks from the grid,
 * samples or camera all go through onImagePicked, whose canDeliverResult flag drops further picks,
 * and then through deliverImage.
 */
package ixvelio.app.remove.screen.picker

import ads2.AdsManager
import ads2.AppOpenAdManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.transition.TransitionManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.remove.viewmodel.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.misc.VideoPickerBinding
import app.dialog.LoadingDialogFragment2
import app.model.Album
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import integrity.IntegrityChecker as IntegrityCheck
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import timber.log.Timber
import ui.ViewUtils
import app.async.AppUtils
import ixvelio.app.remove.screen.picker.ImagePickerViewModel as AiArtViewModel
import java.io.File
import java.io.IOException

open class ImagePickerActivity : BaseActivity(), PickedImageListener, ImageSelectionListener {

    override val viewModel: AiArtViewModel by viewModel()

    var job: Job? = null

    /**
     * Cleared on the first accepted pick so repeated taps or callbacks do not deliver more than
     * one image.
     */
    var canDeliverResult: Boolean = true

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val file = viewModel.cameraImageFile
            // The camera writes into the file handed over in onDismiss, so this reads whatever
            // file the view model holds as cameraImageFile; a cancelled capture or missing file
            // delivers nothing.
            if (result.resultCode == RESULT_OK && file != null) {
                onImagePicked(Uri.fromFile(file), false)
            }
        }

    fun showAlbums(show: Boolean) {
        binding.layoutAlbum.isVisible = show

        // Showing rotates the arrow from 0 to -180 degrees, hiding rotates it back from -180 to 0,
        // so the icon tracks the panel state.
        val start = if (show) 0F else -180F
        val end = if (show) -180F else 0F

        val animation = RotateAnimation(
            start,
            end,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200
            // Keeps the icon at its end angle after the 200 ms animation instead of snapping back.
            fillAfter = true
        }

        binding.expandAlbumIcon.startAnimation(animation)
    }

    /**
     * Resolved once, at first use, from the intent present at that time.
     */
    private val feature: String by lazy {
        resolveFeature()
    }

    fun resolveFeature(): String {
        // Lookup order is the data URI's "FEATURE" query parameter, then "feature", then the
        // "FEATURE" extra, then "remove_object"; for example a URI carrying only feature=x yields
        // "x".
        val featureName: String = intent.data?.getQueryParameter(
            "FEATURE"
        ) ?: intent.data?.getQueryParameter(
            "feature"
        ) ?: intent.getStringExtra(
            "FEATURE"
        ) ?: "remove_object"

        return featureName
    }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On return from the settings screen albums are reloaded only if some media access now
            // exists.
            if (permissionManager.hasAnyAccess()) {
                viewModel.loadAlbums()
            }
        }

    val permissionManager: ImagePickerHelper by lazy {
        ImagePickerHelper(this)
    }

    private val appOpenAdManager: AppOpenAdManager by inject()

    private val adManager: AdsManager by inject()

    val session: ImagePickupRouter by lazy {
        ImagePickupRouter(this, viewModel, false, null)
    }

    private var _binding: VideoPickerBinding? = null

    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    val binding: VideoPickerBinding
        get() = _binding!!

    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController

    fun deliverImage(uri: Uri) {
        // When the caller asked for a result, the URI and the sample flag go back to it and the
        // activity closes without ads or the view model hand-off.
        if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) {
            val intent = Intent()
                .setData(uri)
                .putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)

            this@ImagePickerActivity.setResult(RESULT_OK, intent)
            finish()
            return
        }

        viewModel.state.update {
            false
        }

        // onFileSelected is called right after showInterstitial returns, not from its callback;
        // the callback only sets permissionPrompted.
        adManager.showInterstitial(this) {
            viewModel.permissionPrompted.update { true }
        }
        viewModel.onFileSelected(uri, feature)
    }

    override fun onImagePicked(
        uri: Uri,
        isSample: Boolean,
    ) {
        if (!canDeliverResult) return
        canDeliverResult = false
        // The block receives this activity; canDeliverResult stays false until something sets it
        // back.
        lifecycleScope.launch(block = ImagePickerDelayedFlagCoroutine(this))

        lifecycleScope.launch {
            viewModel.onPickerLaunch()
        }

        // isSampleImage must be set before deliverImage because the result intent reads it.
        viewModel.pickedUri = uri
        isSampleImage = isSample
        deliverImage(uri)
    }

    override fun onImageSelected(album: Album) {
        showAlbums(false)
        // copy keeps the rest of the album state and swaps only the selected album.
        viewModel.albumState.update {
            it.copy(
                selectedAlbum = album
            )
        }
    }

    override fun onDismiss() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera is launched only when some app handles ACTION_IMAGE_CAPTURE; otherwise the
        // call does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            val photoFile: File? = try {
                viewModel.createTempCameraFile()
            } catch (e: IOException) {
                // Error occurred while creating the File
                Timber.tag("LogService").d(e, "Unable to create camera temp file")
                null
            }

            // Continue only if the File was successfully created
            photoFile?.also {
                // The FileProvider URI lets the camera app write into the private temp file that
                // cameraLauncher reads afterwards.
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, AppUtils.getFileProviderUri(this, it)
                )
                cameraLauncher.launch(intent)

                // Skip the next app-open ad
                appOpenAdManager.skipNextShow = true
            }
        }
    }

    override fun onBackPressed() {
        // The first back press closes an open album panel; only a later one logs the event and
        // leaves.
        if (binding.layoutAlbum.isVisible) {
            showAlbums(false)
            return
        }

        Firebase.analytics.logEvent(
            "IMAGE_PICKER_CLICK_BACK",
            Bundle(),
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate, so on failure the process exits before any layout
        // or controller is set up.
        if (!IntegrityCheck.check(
                this@ImagePickerActivity
            )
        ) {
            System.exit(0)
            finish()
            return
        }

        super.onCreate(savedInstanceState)
        _binding = VideoPickerBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)

        // The layout is already set when this flag redirects; only the data URI is copied to
        // AssetPickerActivity, so query parameters such as the feature carry over while extras do
        // not.
        if (com.bumptech.glide.c_2.p().getBoolean("IS_NEW_ASSET_PICKER_ENABLED")) {
            val context = this@ImagePickerActivity
            val intent = Intent(context, AssetPickerActivity::class.java)
            intent.data = getIntent().data
            context.startActivity(intent)

            finish()
            return
        }

        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())

        // A new banner view replaces any previous child; with no banner view the container is
        // hidden.
        adManager.createBannerView()?.also { adView ->
            binding.banner.apply {
                visibility = View.VISIBLE
                removeAllViews()
                addView(adView)
            }
        } ?: binding.run {
            banner.visibility = View.GONE
        }

        ViewUtils.setupToolbar(binding.toolbar)
        insets.applyBottomInset(
            binding.root
        )

        // Reading feature here resolves it from the intent at the latest by this point.
        imagePickerController = ImagePickerController(
            feature, applicationContext, this@ImagePickerActivity
        )
        albumPickerController = AlbumPickerController().also {
            it.listener = this@ImagePickerActivity
        }

        binding.videoPickerContainer.setController(
            imagePickerController
        )
        binding.videoPickerContainer.setItemSpacingRes(R.dimen.space_tiny)

        binding.videoPickerContainer.layoutManager = GridLayoutManager(
            this@ImagePickerActivity, 3
        )

        binding.videoPickerContainerAlbum.layoutManager = LinearLayoutManager(
            this@ImagePickerActivity
        )

        binding.videoPickerContainerAlbum.setController(
            albumPickerController
        )

        binding.card.setOnClickListener {
            showAlbums(!binding.layoutAlbum.isVisible)
        }

        // Tapping the panel background outside the list closes it.
        binding.layoutAlbum.setOnClickListener {
            showAlbums(false)
        }

        binding.backButton.setOnClickListener {
            this@ImagePickerActivity.onBackPressed()
        }

        // Animates layout changes in the root whenever the grid's load state changes.
        imagePickerController.addLoadStateListener {
            TransitionManager.beginDelayedTransition(
                binding.root
            )
        }

        // Update text
        runCatching {
            val text = getString(
                R.string.image_picker_prompt_update_permission
            )
            val highlight = getString(
                R.string.image_picker_prompt_update_permission_highlight
            )

            // If the highlight does not occur in the text, indexOf gives -1 and setSpan throws;
            // runCatching swallows that, so the visibility and click setup below are skipped too.
            // For "Allow more photos" with highlight "more photos", start is 6 and end is 6 + 11 =
            // 17.
            val start = text.indexOf(
                highlight
            )
            val end = start + highlight.length

            binding
                .messagePermission
                .text = buildSpannedString {
                append(text)
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The prompt to widen access is shown only while access is limited.
            binding
                .layoutUpdatePermission
                .isVisible = permissionManager.hasLimitedAccess()

            binding.layoutUpdatePermission.setOnClickListener {
                AppUtils.launchAppSettings(
                    this@ImagePickerActivity
                )
            }
        }

        // Load default
        if (permissionManager.hasAnyAccess()) {
            viewModel.loadAlbums()
        } else {
            // Limited access is not accepted here; albums load in the callback, and samples load
            // right away so the grid has content meanwhile.
            permissionManager.requestPermissions({
                viewModel.loadAlbums()
            }, allowLimited = false)
            lifecycleScope.launch {
                viewModel.loadSamples()
            }
        }

        AppUtils.launchOnStarted(this) {
            viewModel.albumState.collectLatest {
                // The album card is hidden when there are no albums; assigning albums triggers a
                // rebuild in AlbumPickerController.
                binding.card.isVisible = it.allAlbums.isNotEmpty()
                albumPickerController.albums = it.allAlbums
            }
        }

        AppUtils.launchOnStarted(this) {
            viewModel.images.collectLatest {
                // collectLatest cancels a pending submission when newer paging data arrives.
                imagePickerController.submitData(it)
            }
        }

        if (savedInstanceState != null) {
            // After recreation a restored loading dialog would otherwise stay on screen; as?
            // yields null when the first fragment is of another type.
            val fragment = supportFragmentManager.fragments.firstOrNull() as? LoadingDialogFragment2

            fragment?.dismissAllowingStateLoss()
        }

        lifecycleScope.launch {
            // The collector is invoked with this coroutine's scope and runs for the activity's
            // lifecycle scope.
            ImagePickerStateCollector(this@ImagePickerActivity)(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.apply {
            // The ad view is detached before the binding is dropped; after this, binding throws.
            banner.removeAllViews()
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils.isWatermarkDisabledByWatchAds = false
    }

    override fun onStart() {
        super.onStart()
        // onCreate can return before inflating the layout, so the nullable field is read instead
        // of binding.
        val binding = _binding
        if (binding != null) {
            if (binding.layoutUpdatePermission.isVisible) {
                // If the user granted wider access elsewhere, for example in settings, the prompt
                // is hidden and albums are reloaded with the new access.
                if (!permissionManager.hasLimitedAccess()) {
                    binding.layoutUpdatePermission.visibility = View.GONE
                    viewModel.loadAlbums()
                }
            }
        }
    }
}

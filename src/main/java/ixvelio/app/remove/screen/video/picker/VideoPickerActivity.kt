/*
 * Lets the user pick a video from the paged gallery grid (filtered by album), from suggested
 * samples, or by recording with the camera, and then hands the chosen URI onward. Picker state
 * from the view model flows into both Epoxy controllers while the activity is started, and paged
 * data from the view model is submitted into the grid controller. A pick either starts the intent
 * carried in ARG_NEXT_INTENT with the URI as its data, or is returned as this activity's result
 * before it finishes. Permission state from VideoPickerAdapter decides whether loading starts at
 * once, after a request, or when the user comes back with more than partial access.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.toSpanned as toSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.AppUtils
import app.misc.VideoPickerBinding
import app.remove.viewmodel.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import integrity.IntegrityChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.ErrorLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import ads2.AdsManager
import ixvelio.app.remove.R
import java.io.IOException

open class VideoPickerActivity : BaseActivity(), TextInputViewModel, PoolingContainerView {

    var job: Job? = null

    /**
     * Created unsynchronized on first use, so it is meant for main-thread access only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        VideoPickerBinding.inflate(layoutInflater)
    }

    override val viewModel: VideoPickerViewModel by viewModel()

    /** The ads manager the banner comes from. */
    private val sessionStore: AdsManager by inject()

    /**
     * The "service" extra shapes the grid, since only "enhance_video" gets samples and a camera
     * cell on a non-empty grid; a missing extra becomes an empty string.
     */
    val controller by lazy {
        VideoPickerController(intent.getStringExtra("service") ?: "", this, this)
    }
    /**
     * The listener is this activity, so album clicks can call toggleAlbums and reach viewModel.
     */
    private val albumController by lazy {
        AlbumPickerController().apply {
            listener = this@VideoPickerActivity
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; on RESULT_OK the file prepared in openCamera is returned as a file URI that is
     * not a sample.
     */
    val pickerLauncher2 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.outputFile?.let { returnPickedUri(Uri.fromFile(it), false) }
        }
    }

    val permissionHelper: VideoPickerAdapter by lazy {
        VideoPickerAdapter(this)
    }

    /**
     * Each picker state emission refreshes the album list and the grid's album; the grid header
     * reads controller.album only when models are next built.
     */
    override fun onSetupHook() {
        AppUtils.repeatOnStarted(this) {
            viewModel.pickerState.collect { state ->
                albumController.albums = state.allAlbums
                controller.album = state.selectedAlbum
            }
        }
    }

    override fun onPostCreateHook() {
        binding.videoPickerContainer.setController(controller)
        binding.videoPickerContainer.setItemSpacingRes(R.dimen.space_tiny)
        // Three columns; header and empty rows override their span to 3 so they fill a whole row.
        val layoutManager = GridLayoutManager(this@VideoPickerActivity, FULL_ROW_SPAN_COUNT)
        binding.videoPickerContainer.setLayoutManager(layoutManager)

        binding.videoPickerContainerAlbum.setLayoutManager(LinearLayoutManager(this))
        binding.videoPickerContainerAlbum.setController(albumController)

        binding.card.setOnClickListener(VideoPickerClickHandler(this, 0))
        binding.layoutAlbum.setOnClickListener(VideoPickerClickHandler(this, 1))
        binding.shootTab.setOnClickListener(VideoPickerClickHandler(this, 2))

        controller.addLoadStateListener {
            // The header and the empty state depend on the loaded items
            controller.requestModelBuild()
        }

        // Any exception is swallowed, such as a highlight missing from the prompt (indexOf gives
        // -1, and setSpan rejects a negative start); the prompt text and the partial-access banner
        // are then left unset.
        runCatching {
            val promptUpdatePermission = getString(R.string.video_picker_prompt_update_permission)
            val promptHighlight = getString(R.string.image_picker_prompt_update_permission_highlight)

            val startIndex = promptUpdatePermission.indexOf(promptHighlight)
            // For a prompt "Allow full access" with highlight "full", startIndex is 6 and endIndex
            // is 10, so exactly those four characters become bold and underlined.
            val endIndex = startIndex + promptHighlight.length

            binding.messagePermission.text = SpannableStringBuilder()
                .append(promptUpdatePermission)
                .apply {
                    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.toSpannedString()

            // The banner appears only under partial access; onStart hides it again once that no
            // longer holds.
            val shouldShowBanner = if (permissionHelper.isPartialAccessOnly) View.VISIBLE else View.GONE
            binding.layoutUpdatePermission.visibility = shouldShowBanner
            binding.layoutUpdatePermission.setOnClickListener(VideoPickerClickHandler(this, 3))
        }
    }

    /**
     * Shows or hides the album list and turns the expand icon half a turn about its centre over
     * 200 ms; fillAfter keeps the end angle, so showing leaves it at -180 and hiding brings it
     * back to 0.
     */
    fun toggleAlbums(showAlbum: Boolean) {
        binding.layoutAlbum.visibility = if (showAlbum) View.VISIBLE else View.GONE
        val fromDegree = if (showAlbum) 0f else -180f
        val toDegree = if (showAlbum) -180f else 0f
        val rotationAnim = RotateAnimation(
            fromDegree,
            toDegree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200
            fillAfter = true
        }
        binding.expandAlbumIcon.startAnimation(rotationAnim)
    }

    /**
     * In the forward branch the activity is not finished and isSample is not passed on; only the
     * result branch carries it.
     */
    fun returnPickedUri(imageUri: Uri, isSample: Boolean) {
        val nextIntent = intent.getParcelableExtra<Intent>(ARG_NEXT_INTENT)
        if (nextIntent != null) {
            //  Continue to next flow
            val intent = Intent(nextIntent)
            intent.data = imageUri
            startActivity(intent)
        } else {
            val intent = Intent()
            intent.data = imageUri
            intent.putExtra(ARG_IS_SAMPLE_IMAGE, isSample)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Does nothing when no app handles video capture or the temp file cannot be created (that
     * IOException is logged); otherwise the file is kept in viewModel.outputFile for
     * pickerLauncher2 and passed to the camera as a FileProvider URI.
     */
    fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            val photoFile = try {
                val pickerViewModel = viewModel
                val file = pickerViewModel.bitmapUtils.createTempCameraFile()
                pickerViewModel.outputFile = file
                file
            } catch (e: IOException) {
                val logger = ErrorLogger.instance
                logger.tag("LogService")
                logger.debug(e, "Unable to create camera temp file")
                null
            }

            if (photoFile != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getFileProviderUri(this, photoFile))
                pickerLauncher2.launch(cameraIntent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.banner.removeAllViews()
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("VIDEO_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this check fails the process exits before super.onCreate, so no layout, ad or
        // loading setup runs.
        if (!IntegrityChecker.isInstalledAppDevSigned(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        Firebase.analytics.logEvent("VIDEO_PICKER_LAUNCH", Bundle())
        setContentView(binding.root)
        // A null banner hides its container; clearing it before adding keeps exactly one banner
        // view.
        val banner = sessionStore.createBannerView()
        if (banner == null) {
            binding.banner.isVisible = false
        } else {
            binding.banner.isVisible = true
            binding.banner.removeAllViews()
            binding.banner.addView(banner)
        }

        // With full or partial access loading starts at once; otherwise the request does not
        // accept partial access, and loading starts only when the callback reports a grant.
        if (permissionHelper.hasAllPermissions() || permissionHelper.isPartialAccessOnly) {
            viewModel.startLoading()
        } else {
            permissionHelper.requestPermissions(onGranted = { isGranted ->
                if (isGranted) {
                    viewModel.startLoading()
                }
            }, false)
        }
        // The selected album's videos reach the grid whether access was there at once or granted now.
        lifecycleScope.launch {
            // collectLatest drops an older PagingData submission as soon as a newer one arrives.
            viewModel.pagingData.collectLatest { controller.submitData(it) }
        }
    }

    companion object {
        private const val FULL_ROW_SPAN_COUNT = 3

        const val ARG_NEXT_INTENT = "NEXT_INTENT"

        /**
         * Set to true in the result intent when a suggested sample, not a gallery video, was
         * picked.
         */
        const val ARG_IS_SAMPLE_IMAGE = "ARG_IS_SAMPLE_IMAGE"
    }

    override fun onStart() {
        super.onStart()
        // A visible banner means loading began under partial access; once isPartialAccessOnly
        // turns false, for example after the user grants full video access in settings, the banner
        // hides and loading restarts.
        if (binding.layoutUpdatePermission.isVisible && !permissionHelper.isPartialAccessOnly) {
            // after going to full
            binding.layoutUpdatePermission.isVisible = false
            viewModel.startLoading()
        }
    }
}

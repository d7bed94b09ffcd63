/*
 * Hosts the image picker screen: a paged photo grid, a collapsible album list and a camera
 * shortcut, and it returns the chosen image URI through setResult. onCreate wires the two Epoxy
 * controllers, asks for media permission or loads albums right away, then feeds the view model's
 * paging flow and album state into the controllers. Grid picks arrive in onImagePicked, album
 * choices in onImageSelected and camera requests in onDismiss. onDismiss captures into a temp file
 * whose URI is delivered when the camera returns OK. resultDelivered lets only the first pick set
 * a result and finish.
 */
package ixvelio.app.remove.screen.picker

import ads2.AdsManager
import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.remove.viewmodel.BaseActivity
import com.google.android.gms.ads.AdView
import app.misc.VideoPickerBinding
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.model.Album
import insets.applyBottomInset
import integrity.IntegrityChecker
import ixvelio.app.remove.screen.picker.ImagePickerViewModel as AiArtViewModel
import ixvelio.app.remove.R
import app.async.AppUtils.getFileProviderUri as getUriForFile
import app.async.AppUtils.launchOnStarted

open class SimpleImagePickerActivity : BaseActivity(), PickedImageListener, ImageSelectionListener {

    /**
     * Set in onCreate and cleared in onDestroy, so the !! accesses depend on being between those
     * two calls.
     */
    var binding: VideoPickerBinding? = null
    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController
    /**
     * Resolved on the first read of viewModel, with no synchronization.
     */
    private val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AiArtViewModel>()
    }
    private val lazyPermissionManager = lazy { ImagePickerHelper(this) }
    private val adsManager: AdsManager by inject()
    /**
     * Starts true; the first onImagePicked sets it false, so any later pick returns before setting
     * another result.
     */
    var resultDelivered = true
    var loadJob: Job? = null
    /**
     * Registered as a field initializer so it exists before the activity starts. On RESULT_OK it
     * delivers the temp file saved by onDismiss as a non-sample pick; other result codes are
     * ignored.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.cameraImageFile?.let { onImagePicked(getUriForFile(this, it), false) }
            }
        }

    fun setAlbumVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.layoutAlbum.visibility = visibility
        // Showing rotates the icon from 0 to -180 degrees and hiding rotates it back, so the arrow
        // tracks the list state; fillAfter keeps the final angle.
        val fromDegrees = if (visible) 0f else -180f
        val toDegrees = if (visible) -180f else 0f
        val animation = RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 200L
        animation.fillAfter = true
        binding!!.expandAlbumIcon.startAnimation(animation)
    }

    fun getPermissionManager(): ImagePickerHelper = lazyPermissionManager.value

    final override val viewModel: AiArtViewModel get() = lazyViewModel.value

    final override fun onImagePicked(uri: Uri, isSampleImage: Boolean) {
        if (!resultDelivered) {
            return
        }
        resultDelivered = false
        // onPickerLaunch runs in a coroutine that is not awaited, so setResult and finish go ahead
        // without waiting for it.
        lifecycleScope.launch {
            viewModel.onPickerLaunch()
        }
        viewModel.pickedUri = uri
        this.isSampleImage = isSampleImage
        // The caller receives the URI as the intent data and the sample flag as an extra.
        val intent = Intent().apply {
            data = uri
            putExtra("ARG_IS_SAMPLE_IMAGE", this@SimpleImagePickerActivity.isSampleImage)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    final override fun onImageSelected(album: Album) {
        setAlbumVisibility(false)
        // Only selectedAlbum changes and allAlbums is kept; the albumState collector in onCreate
        // passes the new album to the grid header.
        viewModel.albumState.update { it.copy(selectedAlbum = album) }
    }

    final override fun onDismiss() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no app can handle image capture.
        if (cameraIntent.resolveActivity(packageManager) != null) {
            val photoFile = try {
                val viewModel = this.viewModel
                // The file is stored in the view model so cameraLauncher's callback can find it
                // after the camera returns.
                viewModel.createTempCameraFile().also { viewModel.cameraImageFile = it }
            } catch (exception: IOException) {
                val logger = ErrorLogger.logger
                logger.tag("LogService")
                logger.error(exception, "Unable to create camera temp file")
                null
            }
            if (photoFile != null) {
                // EXTRA_OUTPUT tells the camera to write the full image into the file-provider URI
                // for the temp file.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(this, photoFile))
                cameraLauncher.launch(cameraIntent)
            }
        }
    }

    final override fun onBackPressed() {
        AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Quit when the integrity check fails.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        binding = VideoPickerBinding.inflate(layoutInflater)
        AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)
        val adView: AdView? = adsManager.createBannerView()
        if (adView == null) {
            binding!!.banner.visibility = View.GONE
        } else {
            binding!!.banner.visibility = View.VISIBLE
            binding!!.banner.removeAllViews()
            binding!!.banner.addView(adView)
        }
        applyBottomInset(binding!!.root)
        // An empty type sends ImagePickerController to its default branch, the restyle saved-count
        // key.
        imagePickerController =
            ImagePickerController("", applicationContext, this)
        albumPickerController = AlbumPickerController().also { it.listener = this }
        binding!!.videoPickerContainer.setController(imagePickerController)
        binding!!.videoPickerContainer.setItemSpacingRes(R.dimen.space_tiny)
        // Three columns, matching FULL_ROW_SPAN_COUNT so that headers span a whole row.
        binding!!.videoPickerContainer.layoutManager = GridLayoutManager(this, 3)
        binding!!.videoPickerContainerAlbum.layoutManager = LinearLayoutManager(this)
        binding!!.videoPickerContainerAlbum.setController(albumPickerController)
        binding!!.card.setOnClickListener {
            setAlbumVisibility(binding!!.layoutAlbum.visibility != View.VISIBLE)
        }
        binding!!.layoutAlbum.setOnClickListener {
            setAlbumVisibility(false)
        }
        // The shoot tab closes the album list and starts camera capture through onDismiss.
        binding!!.shootTab.setOnClickListener {
            setAlbumVisibility(false)
            onDismiss()
        }
        // A refresh error in the paged grid triggers another album load.
        imagePickerController.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Error) {
                viewModel.loadAlbums()
            }
        }
        // Prompt with the highlighted part in bold and underlined.
        runCatching {
            val text = getString(R.string.image_picker_prompt_update_permission)
            val highlight = getString(R.string.image_picker_prompt_update_permission_highlight)
            // If the highlight is absent, startIndex is -1 and setSpan throws; runCatching then
            // skips the rest of this block, so the banner visibility and click listener stay
            // unset.
            val startIndex = text.indexOf(highlight)
            val endIndex = startIndex + highlight.length
            binding!!.messagePermission.text = SpannableStringBuilder().apply {
                append(text)
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
            // The banner shows only when access is limited, and tapping it requests permission
            // again and reloads albums in the callback.
            binding!!.layoutUpdatePermission.visibility =
                if (getPermissionManager().hasLimitedAccess()) View.VISIBLE else View.GONE
            binding!!.layoutUpdatePermission.setOnClickListener {
                getPermissionManager().requestPermissions({ viewModel.loadAlbums() }, true)
            }
        }
        // Without any access, albums load in the permission callback; with access, they load at
        // once.
        if (!getPermissionManager().hasAnyAccess()) {
            getPermissionManager().requestPermissions({ viewModel.loadAlbums() }, false)
        } else {
            viewModel.loadAlbums()
        }
        // The selected album's photos reach the grid whether access was there at once or granted now.
        lifecycleScope.launch {
            // collectLatest drops the previous submitData when new PagingData arrives.
            viewModel.images.collectLatest {
                imagePickerController.submitData(it)
            }
        }
        launchOnStarted(this) {
            // The selected album labels the grid header, and the full list fills the album picker.
            viewModel.albumState.collect { state ->
                imagePickerController.album = state.selectedAlbum
                albumPickerController.albums = state.allAlbums
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The ad view is detached while the binding still exists, before it is cleared.
        binding!!.banner.removeAllViews()
        binding = null
    }

    /**
     * When returning to the screen with the limited-access banner showing, it returns early if
     * access is still limited; otherwise it hides the banner and reloads albums.
     */
    final override fun onStart() {
        super.onStart()
        binding?.let { currentBinding ->
            currentBinding.layoutUpdatePermission.takeIf { it.visibility == View.VISIBLE }?.let {
                if (getPermissionManager().hasLimitedAccess()) {
                    return
                }
                it.visibility = View.GONE
                viewModel.loadAlbums()
            }
        }
    }
}

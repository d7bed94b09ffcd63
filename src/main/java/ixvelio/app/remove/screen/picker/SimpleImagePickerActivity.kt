package ixvelio.app.remove.screen.picker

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
import databinding.VideoPickerBinding
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import media.Album
import o3.m_2
import integrity.IntegrityChecker
import ixvelio.app.remove.R
import utils.getUriForFile
import utils.launchOnStarted

open class SimpleImagePickerActivity : BaseActivity(), PickedImageListener, ImageSelectionListener {

    var binding: VideoPickerBinding? = null
    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController
    private val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AiArtViewModel::class.java]
    }
    private val lazyPermissionManager = lazy { ImagePickerHelper(this) }
    private var resultDelivered = true
    var loadJob: Job? = null
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getViewModel().cameraImageFile?.let { onImagePicked(getUriForFile(this, it), false) }
            }
        }

    fun setAlbumVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.layoutAlbum.visibility = visibility
        val fromDegrees = if (visible) 0f else -180f
        val toDegrees = if (visible) -180f else 0f
        val animation = RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 200L
        animation.fillAfter = true
        binding!!.ivAlbumArrow.startAnimation(animation)
    }

    fun getPermissionManager(): ImagePickerHelper = lazyPermissionManager.value

    final override fun getViewModel(): AiArtViewModel = lazyViewModel.value

    final override fun onImagePicked(uri: Uri, isSampleImage: Boolean) {
        if (!resultDelivered) {
            return
        }
        resultDelivered = false
        lifecycleScope.launch {
            getViewModel().onImageChosen()
        }
        getViewModel().selectedImageUri = uri
        this.isSampleImage = isSampleImage
        val intent = Intent().apply {
            data = uri
            putExtra("ARG_IS_SAMPLE_IMAGE", this@SimpleImagePickerActivity.isSampleImage)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    final override fun onImageSelected(album: Album) {
        setAlbumVisibility(false)
        getViewModel().albumState.update { it.copy(selectedAlbum = album) }
    }

    final override fun onDismiss() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            val photoFile = try {
                val viewModel = getViewModel()
                viewModel.fileSaver.createCameraTempFile().also { viewModel.cameraImageFile = it }
            } catch (exception: IOException) {
                val logger = ErrorLogger.logger
                logger.tag("LogService")
                logger.error(exception, "Unable to create camera temp file")
                null
            }
            if (photoFile != null) {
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
        val adView: AdView? = getAdsManager().getBannerAdView()
        if (adView == null) {
            binding!!.adContainer.visibility = View.GONE
        } else {
            binding!!.adContainer.visibility = View.VISIBLE
            binding!!.adContainer.removeAllViews()
            binding!!.adContainer.addView(adView)
        }
        m_2().b(binding!!.root)
        imagePickerController =
            ImagePickerController("", applicationContext, this)
        albumPickerController = AlbumPickerController().also { it.setListener(this) }
        binding!!.rvImages.setController(imagePickerController)
        binding!!.rvImages.setItemSpacingRes(R.dimen.space_tiny)
        binding!!.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvAlbums.layoutManager = LinearLayoutManager(this)
        binding!!.rvAlbums.setController(albumPickerController)
        binding!!.layoutAlbumTitle.setOnClickListener {
            setAlbumVisibility(binding!!.layoutAlbum.visibility != View.VISIBLE)
        }
        binding!!.layoutAlbum.setOnClickListener {
            setAlbumVisibility(false)
        }
        binding!!.btnCamera.setOnClickListener {
            setAlbumVisibility(false)
            onDismiss()
        }
        imagePickerController.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Error) {
                getViewModel().loadImages()
            }
        }
        // Prompt with the highlighted part in bold and underlined.
        runCatching {
            val text = getString(R.string.image_picker_prompt_update_permission)
            val highlight = getString(R.string.image_picker_prompt_update_permission_highlight)
            val startIndex = text.indexOf(highlight)
            val endIndex = startIndex + highlight.length
            binding!!.tvUpdatePermission.text = SpannableStringBuilder().apply {
                append(text)
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
            binding!!.layoutUpdatePermission.visibility =
                if (getPermissionManager().shouldShowUpdatePrompt()) View.VISIBLE else View.GONE
            binding!!.layoutUpdatePermission.setOnClickListener {
                getPermissionManager().requestPermission({ getViewModel().loadImages() }, true)
            }
        }
        if (!getPermissionManager().hasPermission()) {
            getPermissionManager().requestPermission({ getViewModel().loadImages() }, false)
            lifecycleScope.launch {
                getViewModel().images.collectLatest {
                    imagePickerController.submitData(it)
                }
            }
        } else {
            getViewModel().loadImages()
        }
        launchOnStarted(this) {
            getViewModel().albumState.collect { state ->
                imagePickerController.album = state.selectedAlbum
                albumPickerController.setData(state.albums)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding!!.adContainer.removeAllViews()
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        binding?.let { currentBinding ->
            currentBinding.layoutUpdatePermission.takeIf { it.visibility == View.VISIBLE }?.let {
                if (getPermissionManager().shouldShowUpdatePrompt()) {
                    return
                }
                it.visibility = View.GONE
                getViewModel().loadImages()
            }
        }
    }
}

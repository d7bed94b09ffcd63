package ixvelio.app.remove.screen.crop

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.async.launchWithActivityLifecycle
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import ixvelio.app.remove.databinding.ActivityCropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The crop screen the image picker opens for "crop": it shows the picked image (the view model's
 * uri flow) in a crop view and, on done, saves the cropped image and hands it on through
 * finishWithResult. Written from its callers (ImagePickupRouter) and CropViewModel.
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

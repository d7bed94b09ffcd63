package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.async.launchWithActivityLifecycle
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import ixvelio.app.remove.databinding.ActivitySkyWizardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sky wizard screen the image picker opens for "sky_wizard": it shows the view model's image
 * and, on done, hands on its export (or the shown image, saved) through finishWithResult. Written
 * from its callers (ImagePickupRouter, the view model lookups) and SkyWizardViewModel.
 */
class SkyWizardActivity : BaseActivity() {

    lateinit var binding: ActivitySkyWizardBinding

    override val viewModel: SkyWizardViewModel by viewModel()

    override fun getScreenViewModel(): SkyWizardViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        if (IntegrityChecker.check(this).not()) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivitySkyWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.done.setOnClickListener { saveResult() }
        launchWithActivityLifecycle {
            viewModel.uiState.collect { state ->
                binding.imageView.setImageBitmap(state.editBitmap)
                binding.done.isEnabled = !state.processing
            }
        }
    }

    override fun saveResult() {
        val state = viewModel.uiState.value
        val exportUri = state.exportUri
        if (exportUri != null) {
            finishWithResult(exportUri, "sky_wizard")
            return
        }
        val bitmap = state.editBitmap ?: return
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { viewModel.bitmapUtils.saveTempBitmapAsUri(bitmap) }
            if (uri == null) {
                showErrorDialog()
            } else {
                finishWithResult(uri, "sky_wizard")
            }
        }
    }
}

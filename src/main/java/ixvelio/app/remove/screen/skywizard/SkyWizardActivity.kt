package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.async.AppUtils
import app.async.launchWithActivityLifecycle
import app.remove.viewmodel.BaseActivity
import integrity.IntegrityChecker
import ixvelio.app.remove.databinding.ActivitySkyWizardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sky wizard screen the image picker opens for "sky_wizard": it shows the view model's image,
 * loads the chosen sky (its average colour tints the photo) and, on done, saves the photo with the
 * sky (SaveSkyWizardResultJob) and hands on its export (without a sky, the shown image, saved)
 * through finishWithResult. Written
 * from its callers (ImagePickupRouter, the view model lookups) and SkyWizardViewModel.
 */
class SkyWizardActivity : BaseActivity() {

    lateinit var binding: ActivitySkyWizardBinding

    override val viewModel: SkyWizardViewModel by viewModel()

    override fun getScreenViewModel(): SkyWizardViewModel = viewModel

    /** The busy indicator that SkyWizardLoadingCollector sets. */
    @JvmField
    val loadingView = SkyWizardLoadingView(this)

    /** The list of skies; a tap selects the sky (UiStateCollector feeds it the state's list). */
    val backgroundController by lazy { SkyBackgroundSelectionController { viewModel.selectBackground(it) } }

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
        binding.backgroundList.setController(backgroundController)
        launchWithActivityLifecycle {
            viewModel.uiState.collect { state ->
                binding.imageView.setImageBitmap(state.editBitmap)
                binding.done.isEnabled = !state.processing
                showBackgrounds(state)
                state.exportUri?.let { finishWithResult(it, "sky_wizard") }
            }
        }
        launchWithActivityLifecycle {
            viewModel.uiState.map { it.selectedItem?.url }.distinctUntilChanged().collect { url ->
                if (url != null) loadSky(url)
            }
        }
    }

    /**
     * The shown category's skies in the list with the chosen one marked, as UiStateCollector sets
     * the list (its pro flag is the user's stored plan, as the other style lists read it; the state's
     * last field here is the busy flag).
     */
    internal fun showBackgrounds(state: SkyWizardUiModel) {
        val categories = state.backgrounds ?: return
        if (categories.isEmpty()) return
        backgroundController.backgrounds = categories[state.selectedTabIndex].backgrounds
        backgroundController.selectedItemId = state.selectedItem?.url
        backgroundController.proUser = AppUtils.isPremium()
    }

    /** Loads the chosen sky's image and hands it on as the editor's image listener does (SkyWizardCallback 1, then 0). */
    internal suspend fun loadSky(url: String) {
        val loading = SkyWizardCallback(this, 1)
        loading(true)
        val sky = viewModel.bitmapUtils.loadImageRequest(url)
        if (sky != null) SkyWizardCallback(this, 0)(BitmapDrawable(resources, sky))
        loading(false)
    }

    override fun saveResult() {
        val state = viewModel.uiState.value
        val exportUri = state.exportUri
        if (exportUri != null) {
            finishWithResult(exportUri, "sky_wizard")
            return
        }
        if (state.selectedItem != null) {
            viewModel.saveSkyWizardResult()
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

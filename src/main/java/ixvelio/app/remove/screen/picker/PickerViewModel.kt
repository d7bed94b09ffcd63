/*
 * Keeps the picker's ProcessingState in one MutableStateFlow and starts image loading when a file
 * is picked. onPickerLaunch puts the state back to Idle. onFileSelected launches
 * loadImageCoroutine, which drives the state to ProcessingPickImage and then to Success or Failed.
 * Both methods leave a load that is already processing alone. prepareEditedImage calls
 * resolveMaxDimension to get the largest image side allowed for each service.
 */
package ixvelio.app.remove.screen.picker

import android.net.Uri
import app.async.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pickstate.Idle
import app.removebg.state.ProcessingPickImage
import app.removebg.state.ProcessingState
import ixvelio.app.remove.data.AIHairConfig
import ixvelio.app.remove.data.EditorConfig
import app.config.PreferenceStore
import app.image.AppConfig
import app.image.BitmapUtils

/**
 * Holds the picker's state and prepares picked images.
 *
 * @param repository The repository to load images.
 */
class PickerViewModel(
    val repository: BitmapUtils
) : PickerSourceCallbacks {

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later picks can still
     * launch. Main.immediate runs a launch made on the main thread right away, up to its first
     * suspension, so loadImageCoroutine publishes ProcessingPickImage before onFileSelected
     * returns.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Initial value is Idle
    val state = MutableStateFlow<ProcessingState>(Idle)

    /**
     * Returns the same flow typed as a read-only StateFlow, so collectors see every write made
     * through state.
     */
    override fun createLauncher(): StateFlow<ProcessingState> = state

    override fun onPickerLaunch() {
        // Only reset if we are not currently in the middle of loading something
        if (state.value !is ProcessingPickImage) {
            state.update { Idle }
        }
    }

    override fun onFileSelected(uri: Uri, service: String) {

        // A pick that arrives while another load is processing is dropped, not queued.
        if (state.value is ProcessingPickImage) return

        scope.launch {
            loadImageCoroutine(uri, service, this@PickerViewModel)
        }
    }

    companion object {
        /**
         * Logic to determine max dimension based on Service Type
         */
        fun resolveMaxDimension(viewModel: PickerViewModel, service: String, uri: Uri): Int {
            // Most branches choose between a premium and a free value from AppConfig, depending on
            // AppUtils.ensureSynced(). Unknown services get Int.MAX_VALUE.
            when (service) {
                "adjust",
                "crop",
                "add_text",
                "filters",
                "stickers" -> {
                    val cfg = PreferenceStore.getConfig<EditorConfig>(
                        EditorConfig::class.java, "LOCAL_EDITOR"
                    ) ?: EditorConfig.Default
                    return cfg.maxBitmapDimension
                }

                "templates",
                "remove_background" -> {
                    return if (AppUtils.ensureSynced()) AppConfig.getRemoveBgConfig().premiumDimension else AppConfig.getRemoveBgConfig().freeDimension
                }

                "sky_wizard" -> {
                    return if (AppUtils.ensureSynced()) AppConfig.getSkyWizardConfig().premiumDimension else AppConfig.getSkyWizardConfig().freeDimension
                }

                "hair_ai" -> {
                    val aiConfig = PreferenceStore.getConfig<AIHairConfig>(
                        AIHairConfig::class.java, "AI_HAIR_TRANSFORM_CONFIG"
                    ) ?: AIHairConfig(2000, 3000)
                    // hair_ai always returns premiumDimension with no ensureSynced check, taken
                    // from the stored config or from the two-number default when none is stored.
                    return aiConfig.premiumDimension
                }

                "ai_skin" -> {
                    return if (AppUtils.ensureSynced()) AppConfig.getAiSkinConfig().premiumDimension else AppConfig.getAiSkinConfig().freeDimension
                }


                "remove_object", "remove_wire", "remove_text" -> {
                    return AppConfig.getRemoveObjectDimension()
                }

                "enhance_image" -> {
                    val uploadMax =
                        if (AppUtils.ensureSynced()) AppConfig.getEnhanceImageConfig().premiumUploadImageSize else AppConfig.getEnhanceImageConfig().standardUploadImageSize
                    // A missing upload size falls back to 1200, and a missing supported limit
                    // falls back to 3000.
                    val finalUploadSize = uploadMax ?: 1200

                    val supportedMax =
                        if (AppUtils.ensureSynced()) AppConfig.getEnhanceImageConfig().premiumMaxSupportedImageSize else AppConfig.getEnhanceImageConfig().standardMaxSupportedImageSize
                    val finalSupportedLimit = supportedMax ?: 3000

                    // The result starts at the supported limit and stays there when the image's
                    // larger side exceeds it or the preview can't be read. With limits 1200 and
                    // 3000, a 2000 side gives minOf(2000, 1200) = 1200, a 4000 side gives 3000,
                    // and an 800 side gives 800.
                    var resultSize = finalSupportedLimit

                    // Images within the supported limit are capped at the upload size
                    val preview = BitmapUtils.loadImageFromUri(uri)
                    if (preview != null) {
                        val originalDim = maxOf(preview.first, preview.second)
                        if (originalDim <= finalSupportedLimit) {
                            resultSize = minOf(originalDim, finalUploadSize)
                        }
                    }
                    return resultSize

                }

                "anime" -> {
                    val freeMax = AppConfig.getAnimeTransformConfig().maxDimension.toInt()
                    // A configured maximum of zero or less is replaced by 1280.
                    return freeMax.takeIf { it > 0 } ?: 1280
                }

                "restyle" -> {
                    val dimension =
                        if (AppUtils.ensureSynced()) AppConfig.getRestyleConfig()?.premiumDimension else AppConfig.getRestyleConfig()?.freeDimension

                    // If getRestyleConfig() is null or the chosen dimension is null, the
                    // remove_object dimension is used instead.
                    return dimension ?: AppConfig.getRemoveObjectDimension()
                }

                "restoration" -> {
                    return if (AppUtils.ensureSynced()) AppConfig.getRestorationConfig().premiumDimension else AppConfig.getRestorationConfig().freeDimension
                }

                "passport_maker" -> {
                    return 5500
                }

                else -> {
                    // Unsupported or default: Keep original size
                    return Int.MAX_VALUE
                }
            }
        }
    }
}

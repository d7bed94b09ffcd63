/*
 * Shows generated background template previews in a recycler that BackgroundGenerationController
 * fills. onCreate first runs an integrity check, then stores the RemovedImageData extra on the
 * view model and launches TemplateFetchBlock. The setup hook sends template categories and a
 * data-store value into the controller's items and isPro. The new-background button opens a
 * premium plan screen whose result goes to ResizeResultListener. When an error is dismissed, the
 * screen either closes or restarts the template job with templates filtered by their background
 * image path.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import androidx.fragment.app.a1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.g1_2
import app.remove.viewmodel.BaseActivity
import coroutines.CoroutineBuilders
import kotlinx.coroutines.Job
import databinding.BackgroundGenerationBinding
import media.DataStoreProvider
import app.norvitra.ui.MappedFlow
import integrity.IntegrityChecker
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import state.ErrorState

class BackgroundGenerationActivity : BaseActivity() {

    /**
     * Lazy without synchronisation, so it must only be read from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BackgroundGenerationBinding.inflate(layoutInflater) }
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this
        )[BackgroundGenerationViewModel::class.java]
    }

    lateinit var fetchJob: Job

    /** The generation progress bar's animation (BackgroundGenerationCallback kind 2): one at a time. */
    var progressJob: Job? = null

    /**
     * Registered as a field initialiser because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(a1_2(2), ResizeResultListener(this))

    val controller by lazy {
        BackgroundGenerationLambda(this, 0).invoke() as BackgroundGenerationController
    }

    fun requireBinding(): BackgroundGenerationBinding {
        return binding
    }

    override val viewModel: BackgroundGenerationViewModel get() {
        return viewModelLazy.value
    }

    override fun onSetupHook() {
        com.bumptech.glide.f_2.L(viewModel.templateCategories, this) { controller.items = it }
        val data = DataStoreProvider.getDataStore(this).data
        // The cast throws if the mapped flow emits anything other than a Boolean.
        com.bumptech.glide.f_2.K(MappedFlow(data, 5), this, Lifecycle.State.CREATED) { controller.isPro = it as Boolean }
    }

    override fun onPostCreateHook() {
        requireBinding().recyclerView.run {
            setController(this@BackgroundGenerationActivity.controller)
            // Spacing is 4 × 3 = 12 dp.
            setItemSpacingDp(4 * 3)
        }
        com.bumptech.glide.c_2.u(requireBinding().newBackground) {
            launchBackgroundGeneration()
        }
        com.bumptech.glide.c_2.u(requireBinding().edit) {
            finish()
        }
    }

    fun launchBackgroundGeneration() {
        // Taps made while the activity is below STARTED are ignored, so the premium screen is
        // never launched from the background.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            val intent = PremiumPlanIntents.createIntent(this, "snap_bg_background_generation")
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On failure the process exits before super.onCreate, so no layout or view model is ever
        // created.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(requireBinding().root)

        val viewModel = this.viewModel
        // The !! throws if the "data" extra is missing, and this assignment happens before the
        // fetch block is launched.
        viewModel.removeImageData = intent.getParcelableExtra<RemovedImageData>("data")!!
        CoroutineBuilders.launch(g1_2.i(viewModel), null, null, TemplateFetchBlock(viewModel, null), 3)
    }

    override fun onDestroy() {
        // Detaching the adapter and clearing the pool before super.onDestroy drops the recycler's
        // hold on its item views.
        requireBinding().recyclerView.run {
            adapter = null
            recycledViewPool.clear()
            setRecycledViewPool(null)
        }
        super.onDestroy()
    }

    /**
     * A ModelSelectionState error closes the screen. Any other error restarts the template job,
     * and does nothing if getTemplates returns null.
     */
    override fun onErrorDismissed(errorState: ErrorState) {
        if (errorState is ModelSelectionState) {
            finish()
        } else {
            val viewModel = this.viewModel
            viewModel.getTemplates()?.let { list ->
                viewModel.restartTemplateJob(
                    list.filter { template ->
                        !android.support.v4.media.session.b_2.E(template.background?.image?.path)
                    }
                )
            }
        }
    }

    companion object {
        /** The shrinker's class-initialisation marker that BackgroundGenerationLambda reads; nothing else uses it. */
        @JvmField
        var initMarker = 0
    }
}

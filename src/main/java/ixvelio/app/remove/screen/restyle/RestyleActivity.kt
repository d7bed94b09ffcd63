/*
 * Hosts the restyle editor. It inflates its binding, sets up a horizontal style list, a zoomable
 * image and a compare button, and starts coroutines for loading the image, loading the styles and
 * the activity's started work. RestyleViewModel holds the state. Its restyledImagePath and saved
 * flag decide whether back needs confirmation, and saving turns that path into a file Uri. Error
 * dialogs either re-run the restyle for the chosen style or reload the style list, and every
 * finish goes through an override that runs the back-click analytics call first.
 */
package ixvelio.app.remove.screen.restyle

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.g1_2
import androidx.recyclerview.widget.LinearLayoutManager
import prefs.AdContext
import com.google.android.material.textfield.g_2
import databinding.RestyleBinding
import insets.InsetsUtils as DimensionUtils
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel
import editor.showConfirmDialogWithDefaults
import gq.r0
import integrity.IntegrityChecker
import kotlinx.coroutines.launch
import ixvivel.RestyleClickListener
import app.ui.popup.DialogState
import restyle.RestyleErrorFallback
import restyle.RestyleImageAction
import restyle.RestyleStateUpdater as RestyleLoadJob
import restyle.RestyleStartedJob
import restyle.RestyleStyle
import restyle.RestyleStyleLoadJob
import restyle.RestyleViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import ixvelio.app.remove.screen.video.picker.PickerCallback
import app.async.AppUtils
import java.io.File

class RestyleActivity : BaseActivity() {
    private val restyleBinding: RestyleBinding by lazy(LazyThreadSafetyMode.NONE) {
        RestyleBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }
    private val restyleViewModel: RestyleViewModel by viewModel()

    /**
     * Overrides the base hook with an empty body, so no initial-state observation runs for this
     * screen.
     */
    public override fun observeInitialState() {
    }

    public override fun saveResult() {
        val viewModel = this.getScreenViewModel()
        val savedCount = AppUtils.getInt(AdContext.appContext(), "SAVED_RESTYLE_IMAGE_COUNT") + 1
        AppUtils.putInt(AdContext.appContext(), "SAVED_RESTYLE_IMAGE_COUNT", savedCount)
        this.finishWithResult(Uri.fromFile(File(viewModel.uiState.value.restyledImagePath)), "restyle")
    }

    public override fun bottomBar(): EditorBottomBar {
        return this.getBinding().bottomBar
    }

    fun getBinding(): RestyleBinding {
        return this.restyleBinding
    }

    /**
     * [view] shows the original image [uri] while the compare button is held, and its current
     * image (the path kept in its tag) again on release.
     */
    fun setOriginalImage(view: ImageView, uri: Uri) {
        // Setting a touch listener replaces any earlier one, so repeated calls keep only the
        // latest uri. Returning true consumes every event, so the button's own click handling is
        // never reached.
        getBinding().btnCompare.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> view.load(uri)
                // The tag must hold the current image path as a String; if it is null or another
                // type, the original stays on screen after release. Move events and other actions
                // are ignored.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (view.tag as? String)?.let { view.load(File(it)) }
            }
            true
        }
    }

    public override fun getScreenViewModel(): RestyleViewModel {
        return this.restyleViewModel
    }

    public override val viewModel: EditorViewModel get() {
        return this.getScreenViewModel()
    }

    /**
     * Every finish through this override, including the one from onBackPressed, runs the
     * back-click analytics call before finishing.
     */
    override fun finish() {
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy(
            "EDITOR_RESTYLE_CLICK_BACK",
            bundle
        )
        super.finish()
    }

    override fun onBackPressed() {
        // Finishes directly when there is no restyled image (empty path) or the image is already
        // saved. For example, a non-empty path with saved false shows the confirm dialog instead.
        if (getScreenViewModel().uiState.value.restyledImagePath.length <= 0 || getScreenViewModel().uiState.value.saved) {
            this.finish()
        } else {
            this.showConfirmDialogWithDefaults(
                null,
                getString(R.string.popup_back_body),
                null,
                PickerCallback(this, 4),
                MineBexLayoutProvider(18)
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Stop right away when the integrity check fails
        if (!IntegrityChecker.isGenuine(this)) {
            System.exit(0)
            this.finish()
            return
        }
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy(
            "EDITOR_RESTYLE_LAUNCH",
            bundle
        )
        this.setContentView(this.getBinding().root)
        this.getBinding().btnBack.setOnClickListener(RestyleClickListener(this, 1))
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the list is not reversed, so styles
        // scroll sideways from the start.
        this.getBinding().rvStyles.setLayoutManager(
            LinearLayoutManager(
                this,
                0,
                false
            )
        )
        getBinding().zoomImageView.setMinZoom(1.0f)
        getBinding().zoomImageView.setMaxZoom(4.0f)

        getBinding().overlay.setOnTouchListener(g_2(this, 13))
        this.setupBottomBar(
            this.getBinding().bottomBar,
            R.string.service_restyle_title
        )
        DimensionUtils.applyInsets(this.getBinding().contentLayout)
        // The same view model instance is captured by both loading coroutines below.
        val viewModel = this.getScreenViewModel()
        val bundle3 = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy(
            "EDITOR_LOAD_IMAGE",
            bundle3
        )
        g1_2.i(viewModel).launch(r0.c, block = RestyleLoadJob(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        g1_2.i(viewModel).launch { RestyleStyleLoadJob(viewModel) }
        g1_2.g(this).launch { RestyleStartedJob(this@RestyleActivity) }
    }

    override fun onErrorAction(dialogState: DialogState) {
        when (dialogState) {
            is RestyleStyle -> {
                val viewModel = this.getScreenViewModel()
                val styleName = dialogState.style
                g1_2.i(viewModel).launch { RestyleImageAction(viewModel, styleName).execute() }
            }
            is RestyleErrorFallback -> {
                val viewModel2 = this.getScreenViewModel()
                g1_2.i(viewModel2).launch { RestyleStyleLoadJob(viewModel2) }
            }
        }
    }

    companion object {
        val DEFAULT_INT: Int = 0
    }
}

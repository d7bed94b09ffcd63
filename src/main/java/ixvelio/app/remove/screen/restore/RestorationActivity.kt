/*
 * Hosts the photo restoration editor. It inflates its binding once and wires the back, undo,
 * compare and save buttons to one listener type, told apart by int codes. It puts
 * RestorationFragment into the media container and launches a started job on the activity
 * lifecycle. RestorationViewModel holds the state, and its uiState supplies the output path that
 * both saving and the back-press check read. Saving raises a stored counter and hands the output
 * file on as a Uri, while error dialogs route back into the view model's load or ensureLoaded.
 */
package ixvelio.app.remove.screen.restore

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AdContext
import databinding.RestorationBinding
import insets.InsetsUtils as DimensionUtils
import app.remove.viewmodel.BaseActivity
import app.remove.viewmodel.EditorViewModel
import editor.showConfirmDialogWithDefaults
import integrity.IntegrityChecker
import app.ui.popup.DialogState
import qualedor.QualeDorResultFragment
import qualedor.RestorationClickListener
import restoration.RestorationFragment
import restoration.RestorationStartedJob
import qualedor.RestorationViewModel
import qualedor.RestoreErrorAction
import qualedor.VideoErrorSource
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import ixvelio.app.remove.screen.video.picker.PickerCallback
import app.async.AppUtils
import java.io.File

class RestorationActivity : BaseActivity() {
    /**
     * The lazy has no synchronization, so its first read must come from a single thread; onCreate
     * makes that read when it calls setContentView, inflating the layout with no parent.
     */
    private val restorationBinding: RestorationBinding by lazy(LazyThreadSafetyMode.NONE) {
        RestorationBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }
    private val restorationViewModel: RestorationViewModel by viewModel()

    public override fun saveResult() {
        val outputFilePath = getScreenViewModel().uiState.value.outputFilePath
        val imageUri = if (outputFilePath == null) {
            null
        } else {
            val savedCount = AppUtils.getInt(AdContext.appContext(), "SAVED_RESTORATION_IMAGE_COUNT") + 1
            AppUtils.putInt(AdContext.appContext(), "SAVED_RESTORATION_IMAGE_COUNT", savedCount)
            Uri.fromFile(File(outputFilePath))
        }
        if (imageUri != null) {
            finishWithResult(imageUri, "restoration")
        }
    }

    public override fun bottomBar(): EditorBottomBar {
        return getBinding().bottomBar
    }

    fun getBinding(): RestorationBinding {
        return this.restorationBinding
    }

    public override fun getScreenViewModel(): RestorationViewModel {
        return this.restorationViewModel
    }

    /**
     * Gives BaseActivity the same RestorationViewModel instance under its general EditorViewModel
     * type.
     */
    public override val viewModel: EditorViewModel get() {
        return this.getScreenViewModel()
    }

    fun showRestorationFragment() {
        // The tag lookup makes repeat calls do nothing, so an existing fragment and its state are
        // not replaced. commitAllowingStateLoss lets the transaction run even after state was
        // saved, at the cost of the change being lost if the activity is recreated.
        if (supportFragmentManager.findFragmentByTag("RestorationFragment") != null) {
            return
        }
        supportFragmentManager.beginTransaction().replace(
            R.id.media_container,
            RestorationFragment(),
            "RestorationFragment"
        ).commitAllowingStateLoss()
    }

    /**
     * Uses the same guard as showRestorationFragment, and both use media_container, so calling
     * this swaps the restoration fragment out for the result fragment.
     */
    fun showVideoResultFragment() {
        if (supportFragmentManager.findFragmentByTag("QualeDorResultFragment") != null) {
            return
        }
        supportFragmentManager.beginTransaction().replace(
            R.id.media_container,
            QualeDorResultFragment(),
            "QualeDorResultFragment"
        ).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val restorationState = getScreenViewModel().uiState
        val outputFilePath = restorationState.value.outputFilePath
        // Asks for confirmation only when the output path is non-empty and no save result is
        // recorded yet. For example, a set path with a null saveImageResult shows the dialog,
        // while a null or empty path finishes at once.
        if (restorationState.value.saveImageResult == null && outputFilePath != null && outputFilePath.length != 0) {
            showConfirmDialogWithDefaults(
                null,
                getString(R.string.popup_back_body),
                null,
                PickerCallback(this, 3),
                MineBexLayoutProvider(15)
            )
        } else {
            finish()
        }
        // Runs in both branches, after the dialog is shown or after finish() is requested.
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy("RESTORATION_CLICK_BACK", bundle)
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        // Stop right away when the integrity check fails
        if (!IntegrityChecker.isGenuine(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(this.getBinding().root)
        DimensionUtils.applyInsets(getBinding().rootLayout)
        // The four buttons share RestorationClickListener and differ only by code: 0 save, 1 back,
        // 2 undo, 3 compare.
        this.getBinding().btnBack.setOnClickListener(RestorationClickListener(this, 1))
        // Visibility is chosen once from bottomMenu's current value (0 is View.VISIBLE, 8 is
        // View.GONE) and is not updated here when that value later changes.
        getBinding().loadingView.setVisibility(if (getScreenViewModel().bottomMenu.value) 0 else 8)
        getBinding().btnUndo.setOnClickListener(RestorationClickListener(this, 2))
        this.getBinding().btnCompare.setOnClickListener(RestorationClickListener(this, 3))
        this.showRestorationFragment()
        this.setupBottomBar(
            this.getBinding().bottomBar,
            R.string.service_restore_title
        )
        this.getBinding().btnSave.setOnClickListener(RestorationClickListener(this, 0))
        AppUtils.launchWithActivityLifecycle(this, RestorationStartedJob(this, null))
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy("RESTORATION_LAUNCH", bundle)
    }

    override fun onErrorAction(dialogState: DialogState) {
        // Only these two dialog states are handled, and any other DialogState is ignored. The
        // restore error reloads through load(), while the reload source calls ensureLoaded().
        if (dialogState == RestoreErrorAction.INSTANCE) {
            getScreenViewModel().load()
        } else if (dialogState == VideoErrorSource.RELOAD) {
            getScreenViewModel().ensureLoaded()
        }
    }

    companion object {
        @JvmField val DEFAULT_INT: Int = 0
    }
}

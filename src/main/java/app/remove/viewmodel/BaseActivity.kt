package app.remove.viewmodel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calterix.KoinViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.LoadingDialogFragment2
import app.dialog.RatingDialog
import app.dialog.RemoveWatermarkSheet
import app.premium.PremiumPlanIntents
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import app.ui.popup.DialogState
import app.ui.popup.ErrorPopupContent
import app.ui.popup.ErrorType
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.NoPopupContent
import app.ui.popup.PopupContentMarker
import app.ui.popup.ProgressLoading
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import app.editor.ui.ToolbarListener
import util.DimensionUtils
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.PopupInfo
import ui.DialogErrorBinding

/**
 * Base of the app's screens: it shows the view model's error popups and loading states, the
 * watermark container, and the loading, error and rating dialogs the screens ask for.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Screens with a view model of their own override this; the others get the shared one. */
    open val viewModel: EditorViewModel by viewModel()

    /** ViewModelProvider(this): the view models that take the app's services come from Koin. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KoinViewModelFactory(super.defaultViewModelProviderFactory)

    /** Whether the image being worked on is one of the bundled samples. */
    var isSampleImage: Boolean = false

    private var loadingDialog: LoadingDialogFragment2? = null

    private var errorDialog: Dialog? = null

    /** Runs in onCreate, before the view model is observed. */
    open fun onSetupHook() {
    }

    /** Runs in onPostCreate, once the subclass has set its content view. */
    open fun onPostCreateHook() {
    }

    /** Runs at the end of onCreate; by default it starts observeViewModel. */
    open fun observeInitialState() {
        observeViewModel()
    }

    /** Observes the screen's view models (the name some screens override). */
    open fun observeViewModel() {
    }

    /** The screen's bottom bar, or null when it has none (the name some screens override). */
    open fun bottomBar(): EditorBottomBar? = null

    /** Saves the screen's result; an editor's bottom bar runs it from its done button. */
    open fun saveResult() {
    }

    fun setupBottomBar(bottomBar: EditorBottomBar, titleRes: Int) {
        DimensionUtils.show(bottomBar)
        // Line breaks in the title resource are replaced so the bar shows one line.
        bottomBar.setTitle(getString(titleRes).replace("\n", " "))
        bottomBar.callbacks = object : ToolbarListener {
            override fun onCancelClicked() = onBackPressedDispatcher.onBackPressed()

            override fun onDoneClicked() = saveResult()

            override fun onApplyClicked() = saveResult()
        }
    }

    /** The view model of the screen's own feature; by default the shared one. */
    open fun getScreenViewModel(): ViewModel = viewModel

    /** The screen's editor view model; by default the shared one. */
    open fun editorViewModel(): EditorViewModel = viewModel

    /** The view that shows the watermark, or null when the screen has none. */
    open fun findWatermarkContainer(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true
        onSetupHook()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.popup.collect { handleErrorState(it as? PopupContentMarker ?: NoPopupContent.instance) } }
                launch { viewModel.events.collect { handleEvent(it) } }
            }
        }
        // The subclass sets its content view after super.onCreate, so the container is looked
        // up a little later.
        lifecycleScope.launch {
            delay(200L)
            val container = findWatermarkContainer() ?: return@launch
            container.setOnClickListener {
                RemoveWatermarkSheet().show(supportFragmentManager, null)
            }
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.watermarkState.collect { container.isVisible = it == true }
            }
        }
        observeInitialState()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onPostCreateHook()
    }

    override fun onDestroy() {
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroy()
    }

    /** An event a fragment of this screen hands on (the merged fragment callbacks): handled as the screen's own events. */
    fun handleNavigation(event: navigation.NavigationEvent) = handleEvent(event)

    fun handleEvent(event: Any?) {
        when (event) {
            is CancelableLoading -> showLoadingDialogWithCancel("", event.cancelable)
            is ProgressLoading -> showLoadingDialogWithTitle(getString(event.messageRes))
            DefaultLoading.instance -> dismissLoadingDialog()
            is PopupInfo -> showError(event.type, event.message) { onErrorAction(event.action) }
            is DialogState -> onErrorAction(event)
        }
    }

    /**
     * Shows the loading dialog with [withTitle] (none when empty); with [cancelButtonVisible] the
     * user may close it.
     */
    open fun showLoadingDialogWithCancel(withTitle: String, cancelButtonVisible: Boolean) {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        loadingDialog?.dismissAllowingStateLoss()
        val dialog = LoadingDialogFragment2()
        val titles = ArrayList<String>()
        if (withTitle.isNotEmpty()) titles.add(withTitle)
        dialog.arguments = Bundle().apply {
            putStringArrayList("dialog_title", titles)
            putBoolean("cancelable", cancelButtonVisible)
        }
        supportFragmentManager.beginTransaction().add(dialog, LOADING_DIALOG_TAG).commitAllowingStateLoss()
        loadingDialog = dialog
    }

    fun showLoadingDialogWithTitle(title: String) {
        showLoadingDialogWithCancel(title, false)
    }

    fun showLoadingDialogTitled(title: String) {
        showLoadingDialogWithTitle(title)
    }

    fun showLoadingDialogWithoutTitle() {
        showLoadingDialogWithCancel("", false)
    }

    fun dismissLoadingDialog() {
        hideProgressBar()
    }

    /** Hides what showLoadingDialogWithCancel shows. */
    open fun hideProgressBar() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /** Closes every dialog this screen shows. */
    fun dismissDialogs() {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
        loadingDialog = null
        errorDialog?.dismiss()
        errorDialog = null
    }

    /**
     * Shows the view model's popup: an error content opens the error dialog, anything else
     * closes it.
     */
    fun handleErrorState(state: PopupContentMarker) {
        if (state !is ErrorPopupContent) {
            errorDialog?.dismiss()
            errorDialog = null
            return
        }
        showErrorDialog(state, { onErrorDismissed(state) }) {
            if (state.retryRes != null) onErrorAcknowledged(state) else onErrorDismissed(state)
        }
    }

    /**
     * Shows [content] in the error dialog. Its button runs [onAction]; closing it by back or an
     * outside touch runs [onClose], and without [onClose] the dialog can't be closed that way.
     */
    fun showErrorDialog(
        content: PopupContentMarker = UnknownErrorPopupContent(null, null, 0x3C),
        onClose: (() -> Unit)? = null,
        onAction: () -> Unit = {},
    ) {
        if (isFinishing) return
        errorDialog?.dismiss()
        val binding = DialogErrorBinding.inflate(layoutInflater)
        if (content is ErrorPopupContent) {
            content.iconRes?.let { binding.imgIcon.setImageResource(it) }
            val titleRes = content.titleRes
            binding.tvTitle.isVisible = titleRes != null
            if (titleRes != null) binding.tvTitle.setText(titleRes)
            binding.tvMessage.setText(content.bodyRes)
            (content.retryRes ?: content.closeRes)?.let { binding.btnAction.setText(it) }
        }
        val dialog = Dialog(this, R.style.CenterDialog)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        dialog.setCancelable(onClose != null)
        dialog.setOnCancelListener {
            clearPopup()
            onClose?.invoke()
        }
        binding.btnAction.setOnClickListener {
            dialog.dismiss()
            clearPopup()
            onAction()
        }
        errorDialog = dialog
        dialog.show()
    }

    /**
     * Shows the error dialog for a failed job of [type]: the no-connection popup for NETWORK, the
     * unknown-error popup otherwise, with [message] as its text when one is given; its button runs
     * [callback]. Written from its callers (the enhance screen, the view models' PopupInfo).
     */
    open fun showError(type: ErrorType = ErrorType.API, message: String = "", callback: Function0<*>? = null) {
        showErrorDialog(
            if (type == ErrorType.NETWORK) NoConnectionPopupContent() else UnknownErrorPopupContent(null, null, 0x3C)
        ) { callback?.invoke() }
        if (message.isNotEmpty()) errorDialog?.findViewById<TextView>(R.id.tvMessage)?.text = message
    }

    /** The popup is handled: the view model's popup state goes back to none. */
    @Suppress("UNCHECKED_CAST")
    private fun clearPopup() {
        errorDialog = null
        (viewModel.popupState as MutableStateFlow<Any?>).value = NoPopupContent.instance
    }

    /** The error dialog's retry button; by default it goes on to onNetworkError. */
    open fun onErrorAcknowledged(errorState: PopupContentMarker) {
        onNetworkError(errorState)
    }

    /** The retry of an error popup (the name some screens override); by default retryRemoveBackground. */
    open fun onNetworkError(errorState: PopupContentMarker) {
        retryRemoveBackground(errorState)
    }

    /**
     * The retry of an error popup (the name some screens override): a content that names an
     * action runs it, any other reloads the screen.
     */
    open fun retryRemoveBackground(errorState: PopupContentMarker) {
        if (errorState is DialogState) onErrorAction(errorState) else onReload()
    }

    /** Loads the screen's content again after an error. */
    open fun onReload() {
    }

    /** The error dialog was closed without retrying; by default it goes on to handleProcessedImage. */
    open fun onErrorDismissed(errorState: PopupContentMarker) {
        handleProcessedImage(errorState)
    }

    /** The error dialog was closed without retrying (the name some screens override). */
    open fun handleProcessedImage(errorState: PopupContentMarker) {
    }

    /**
     * With an origin "uri" extra, opens MainEditorActivity carrying both the original and the
     * result. Otherwise it returns RESULT_OK to the caller, with "uri" holding the result. This
     * activity finishes in both cases.
     */
    fun finishWithResult(resultUri: Uri, service: String?) {
        val isSampleImage = isSampleImage
        val originUri = intent.getParcelableExtra<Uri>("uri")
        if (originUri != null) {
            val intent = Intent(this, MainEditorActivity::class.java)
            intent.putExtra("uri", originUri)
            intent.putExtra("service", service)
            intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            intent.putExtra("result_uri", resultUri)
            startActivity(intent)
        } else {
            val intent = Intent()
            intent.putExtra("uri", resultUri)
            intent.putExtra("service", service)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /** An action the view model or a dialog hands to the screen. */
    open fun onErrorAction(dialogState: DialogState) {
    }

    /**
     * Asks the user to confirm: [message] under [title] (none when null), with [cancelText] and
     * [okText] on the buttons (common_cancel and common_ok when null). [onConfirm] or [onCancel]
     * runs on the choice; closing the dialog otherwise counts as cancel.
     */
    fun showConfirmDialog(
        title: String? = null,
        message: String,
        cancelText: String? = null,
        okText: String? = null,
        onConfirm: () -> Any?,
        onCancel: () -> Any?,
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okText ?: getString(R.string.common_ok)) { _, _ -> onConfirm() }
            .setNegativeButton(cancelText ?: getString(R.string.common_cancel)) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /** [showConfirmDialog] with the default title and button texts, in the form some screens call it. */
    fun showConfirmDialogWithDefaults(message: String, confirmAction: () -> Any?, cancelAction: () -> Any?) {
        showConfirmDialog(message = message, onConfirm = confirmAction, onCancel = cancelAction)
    }

    /** [showConfirmDialog] with the default ok text, in the form some screens call it. */
    fun showConfirmDialogWithDefaults(
        title: String?,
        message: String,
        cancelText: String?,
        onConfirm: () -> Any?,
        onCancel: () -> Any?,
    ) {
        showConfirmDialog(title, message, cancelText, null, onConfirm, onCancel)
    }

    open fun showRatingDialog() {
        dismissDialogs()
        RatingDialog().show(supportFragmentManager, "")
    }

    /** Picks a video, then opens it in the video enhancer. */
    open fun launchVideoEnhancer() {
        val intent = Intent(this, VideoPickerActivity::class.java)
        intent.putExtra(VideoPickerActivity.ARG_NEXT_INTENT, Intent(this, VideoEnhancerEditorActivity::class.java))
        startActivity(intent)
    }

    /** Opens the premium plans; the screen stays. */
    open fun onUpgradeRequired() {
        startActivity(PremiumPlanIntents.createIntent(this, javaClass.simpleName))
    }

    /** Goes back to the home screen, closing this one. */
    open fun openHome() {
        val intent = Intent(this, HomeComposeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val LOADING_DIALOG_TAG = "loading_dialog"

        /**
         * [showConfirmDialog] of [activity] in the form with a defaults mask that some callers use:
         * bit 0 leaves the title out and bit 2 the cancel text (the ok text is always the default).
         */
        @JvmStatic
        fun showConfirmDialogWithDefaults(
            activity: BaseActivity,
            title: String?,
            message: String,
            cancelText: String?,
            onConfirm: () -> Any?,
            onCancel: () -> Any?,
            defaults: Int,
        ) {
            activity.showConfirmDialog(
                if (defaults and 1 != 0) null else title,
                message,
                if (defaults and 4 != 0) null else cancelText,
                null,
                onConfirm,
                onCancel,
            )
        }
    }
}

/*
 * Hosts the Compose asset picker. It ties runtime media permissions, camera and gallery results,
 * and the picker view model together. On start it checks permissions and either refreshes the
 * asset list or asks for access, and it also refreshes whenever the helper's permission state
 * turns granted. When the user picks an asset, the config decides what happens next: return it to
 * the caller, send a single pick to processing, or add it to a capped multiple selection.
 */
package ixvelio.app.remove.screen.picker.ui

import ads2.AdsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.remove.viewmodel.BaseActivity
import app.async.AppUtils
import app.media.SnapAsset
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.image.BitmapUtils as ImageFileManager
import app.picker.ui.AssetPickerCallback
import app.picker.ui.AssetPickerScreen
import app.remove.viewmodel.getSessionStore
import app.remove.viewmodel.show
import app.picker.ui.RootModal
import app.picker.ui.SelectionFlowCollector
import ixvelio.app.remove.screen.picker.ImagePickupRouter
import app.picker.ui.ReminderViewModel as AssetPickerViewModel
import integrity.IntegrityChecker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ixvelio.app.remove.screen.picker.ImagePickerHelper as MediaPermissionHelper
import ixvelio.app.remove.screen.picker.PickerSupportFull as PermissionGranted
import ixvelio.app.remove.screen.picker.PickerSupportLimited as PermissionPartiallyGranted
import ixvelio.app.remove.screen.picker.data.SelectionType

class AssetPickerActivity : BaseActivity() {

    /**
     * The intent extras are passed to the view model as its construction parameter.
     */
    override val viewModel: AssetPickerViewModel by viewModel { parametersOf(intent.extras) }

    /**
     * Whatever the outcome of the permission request, the helper re-checks permissions and updates
     * its state, which the collector in onCreate reacts to.
     */
    private val permissionLauncher = registerForActivityResult(androidx.fragment.app.a1_2(2)) {
        pickerController.updateState()
    }

    private val galleryLauncher = registerForActivityResult(androidx.fragment.app.a1_2(2)) {
        viewModel.refresh()
    }

    /**
     * This is read once on first use, so the camera callback keeps using the service from that
     * first config.
     */
    private val initialConfig by lazy { viewModel.style }

    private val imageFileManager: ImageFileManager by inject()

    private val adManager: AdsManager by inject()

    val pickerController: MediaPermissionHelper by lazy { MediaPermissionHelper(this) }

    /** The templates' pick comes back with its background removed: the layer editor opens (RootModal 0). */
    val resultLauncher = registerForActivityResult(androidx.fragment.app.a1_2(2), RootModal(this, 0))

    /** Opens the layer editor with the template and the cut-out; its exported design goes on to the editor (RootModal 1). */
    val launcher = registerForActivityResult(androidx.fragment.app.a1_2(2), RootModal(this, 1))

    /** Opens the tool's screen once a single pick is processed (SelectionObserver). */
    val pickupRouter: ImagePickupRouter by lazy { ImagePickupRouter(this, viewModel, false, resultLauncher) }

    fun viewModel(): AssetPickerViewModel = viewModel

    /**
     * The captured photo is taken from the shared cache image file and processed under the initial
     * config's service.
     */
    private val cameraLauncher = registerForActivityResult(androidx.fragment.app.a1_2(2)) {
        viewModel.onFileSelected(Uri.fromFile(imageFileManager.getTempImageFile()), initialConfig.service)
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The watermark flag is reset to false every time the screen starts.
        AppUtils.setWatermarkDisabledByWatchAds(false)

        pickerController.updateState()

        // Granted or partially granted access refreshes the list right away. Any other state
        // requests permission and refreshes from the callback.
        when (pickerController.state.value) {
            PermissionGranted, PermissionPartiallyGranted -> viewModel.refresh()
            else -> pickerController.requestPermissions({ viewModel.refresh() }, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Verification runs before super.onCreate, so on failure the process exits before any view
        // or collector is set up.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            this.finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Turning off system-window fitting lets the Compose content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AssetPickerScreen(this)
        }

        AppUtils.launchWithActivityLifecycle(this) {
            viewModel.uiState.collect { }
        }

        // Every emission of a granted or partially granted state triggers a refresh. A grant
        // through requestPermission can therefore refresh both here and in its callback.
        lifecycleScope.launch {
            pickerController.state.collect {
                if (it == PermissionGranted || it == PermissionPartiallyGranted) {
                    viewModel.refresh()
                }
            }
        }

        lifecycleScope.launch(block = SelectionFlowCollector(this))

        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
    }

    /** The multiple selection's create button: after the ad, the picks go on (AssetPickerCallback 3). */
    fun onCreateClick() {
        val activity = this
        activity.getSessionStore().show(activity, AssetPickerCallback(activity = activity, selector = 3))
    }

    /**
     * Returns the picked asset to the caller, starts processing a single pick,
     * or adds the asset to the multiple selection while the maximum is not reached.
     */
    fun onAssetSelected(asset: SnapAsset) {
        // The mode is taken from the current uiState config, while the Multiple limit below is
        // read from viewModel.style.
        val pickerConfig = viewModel.uiState.value.config
        // Returning a result takes priority over both selection modes: the picked URI becomes the
        // intent data and the screen closes with RESULT_OK.
        if (pickerConfig.returnResultAndFinish) {
            val uri = asset.uri
            val intent = Intent()
            intent.data = uri
            setResult(RESULT_OK, intent)
            finish()
        } else {
            val selectionType = pickerConfig.selectionType
            // The comparison uses Single.equals, so any Single config takes this path. The dialog
            // is hidden, an interstitial is shown and the asset is processed right away.
            if (selectionType == SelectionType.Single.instance) {
                isSampleImage = asset.isSample
                viewModel.isDialogVisible.update { false }
                adManager.showInterstitial(this) { viewModel.loadingState.value = true }
                viewModel.onFileSelected(asset.uri, pickerConfig.service)
            } else if (selectionType is SelectionType.Multiple) {
                val currentSelection = viewModel.style.selectionType
                if (currentSelection is SelectionType.Multiple) {
                    val selectedAssets = viewModel.selectionState
                    // An asset is added only while the list size differs from max. For example,
                    // with max 3, two selected assets become three, and a fourth pick is then
                    // ignored. Duplicates are not checked.
                    if (selectedAssets.value.size != currentSelection.max) {
                        // A new list is built and set through update, so the flow receives a
                        // different list instance rather than a mutated one.
                        val assets = selectedAssets.value.toMutableList()
                        assets.add(asset)
                        selectedAssets.update { assets }
                    }
                }
            }
        }
    }
}

/*
 * Bundles many small no-argument actions into one callable: receiver holds the object to act on
 * and selector picks which action runs when invoke is called. Each branch casts receiver to the
 * type it needs, so a selector paired with a receiver of another type throws ClassCastException.
 * Most branches return Unit; selectors 17 and 18 return whatever ReleaseHelper.releaseAll returns.
 * Any selector outside 0 to 20 falls to the else branch, which treats the receiver as a
 * HomeViewModel.
 */
package app.remove.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import ads2.AppOpenAdManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.PaymentUrlLoader
import analytics.AnalyticsProvider
import app.async.AppUtils
import app.consent.ConsentState
import app.home.HomeActions
import app.home.HomeUiState
import app.home.HomeViewModel
import app.image.BitmapUtils
import logging.ErrorLogger
import logging.ErrorLogger as Logger2
import app.media.MediaKind
import app.picker.ui.AssetPickerCallback
import app.picker.ui.AssetPickerViewModel
import app.picker.ui.UiState
import app.release.ReleaseHelper
import app.resource.Releasable
import app.util.ResultListenerAdapter
import app.editor.bitmap.AdjustableBorderView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.UpdatePermissionSheet
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import java.io.File
import java.io.IOException

public final class DispatchAction(
    public final val receiver: Any?,
    public final val selector: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        when (selector) {
            0 -> {
            (receiver as BaseActivity).refresh()
            }
            1 -> {
            val activity: Activity = receiver as BaseActivity
            HomeComposeActivity.Companion.start(activity = activity)
            // The home screen is started before this activity finishes, so it replaces the current
            // screen instead of leaving the user with nothing shown.
            activity.finish()
            }
            2 -> {
            // the bound method has an empty body
            receiver as AdjustableBorderView
            }
            3 -> {
            val view: AdjustableBorderView = receiver as AdjustableBorderView
            view.hideResizingBorders()
            }
            4 -> {
            // the bound method has an empty body
            receiver as AdjustableBorderView
            }
            5 -> {
            val view: AdjustableBorderView = receiver as AdjustableBorderView
            view.hideResizingBorders()
            }
            6 -> {
            // the bound method has an empty body
            receiver as AdjustableBorderView
            }
            7 -> {
            val view: AdjustableBorderView = receiver as AdjustableBorderView
            view.hideResizingBorders()
            }
            8 -> {
            // the bound method has an empty body
            receiver as AdjustableBorderView
            }
            9 -> {
            val view: AdjustableBorderView = receiver as AdjustableBorderView
            view.hideResizingBorders()
            }
            10 -> {
            val activity: AssetPickerActivity = receiver as AssetPickerActivity
            val state: UiState = activity.getViewModel().currentAlbumFlow.value
            // The picker's current config picks the capture action: a VIDEO media kind opens the
            // video recorder, and any other kind opens the still-photo camera.
            val target: String = if (state.config.mediaKind === MediaKind.VIDEO) "android.media.action.VIDEO_CAPTURE" else MediaStore.ACTION_IMAGE_CAPTURE
            val takePictureIntent: Intent = Intent(target)
            // A null result means no installed app can handle the intent; then no temp file is
            // made and nothing is launched.
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
              var photoFile: File? = null
              try {
                val it: AssetPickerViewModel = activity.getViewModel()
                // The file is kept on the view model as cameraFile before anything is launched.
                photoFile = BitmapUtils.createTempCameraFile()
                it.cameraFile = photoFile
              } catch (ex: IOException) {
                // On IOException photoFile stays null, so the error is only logged and the camera
                // is not launched.
                val logger: Logger2 = ErrorLogger.logger
                logger.setTag("LogService")
                logger.logError(ex, "Unable to create camera temp file")
              }
              if (photoFile != null) {
                // The file is exposed as a content URI and passed as EXTRA_OUTPUT, so the camera
                // app writes its output into that file.
                val photoUri: Uri = AppUtils.getFileProviderUri(activity, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri as Parcelable)
                activity.cameraLauncher.launch(takePictureIntent)
                // Reading adManagerLazy.value creates the manager on first access; skipNextShow is
                // then set on it.
                val adManager: Any? = activity.adManagerLazy.value
                (adManager as AppOpenAdManager).skipNextShow = true
              }
            }
            }
            11 -> {
            val activity: AssetPickerActivity = receiver as AssetPickerActivity
            val fragmentManager: FragmentManager = activity.getSupportFragmentManager()
            // The listener is registered before the sheet is shown so a result posted under
            // "update_permission" reaches AssetPickerCallback with selector 4. It is bound to the
            // activity's lifecycle and replaces any earlier listener for the same key.
            fragmentManager.setFragmentResultListener("update_permission", activity, ResultListenerAdapter(2, AssetPickerCallback(activity = activity, selector = 4)))
            UpdatePermissionSheet().show(fragmentManager, null)
            }
            12 -> {
            (receiver as AssetPickerActivity).onCreateClick()
            }
            13 -> {
            val viewModel: AccountViewModel = receiver as AccountViewModel
            // PaymentUrlLoader runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(block = PaymentUrlLoader(viewModel))
            }
            // Selector 14 sets receiptsHandler to true, while 15 and 16 both set it to false.
            14 -> {
            (receiver as ConsentState).receiptsHandler = true
            }
            15 -> {
            (receiver as ConsentState).receiptsHandler = false
            }
            16 -> {
            (receiver as ConsentState).receiptsHandler = false
            }
            // Selectors 17 and 18 act the same and return releaseAll's result instead of Unit.
            17 -> {
            return ReleaseHelper.releaseAll(receiver as Releasable)
            }
            18 -> {
            return ReleaseHelper.releaseAll(receiver as Releasable)
            }
            19 -> {
            val it: HomeViewModel = receiver as HomeViewModel
            val uiState: MutableStateFlow<HomeUiState> = it.uiState
            // Compare-and-set retry loop. If another writer changes uiState between the read and
            // the update, the CAS fails and the copy is rebuilt from the newer value, so that
            // writer's change is kept and only isLimitedDealAvailable becomes false.
            do {
              val oldValue: HomeUiState = uiState.value
            } while (!uiState.compareAndSet(expect = oldValue, update = oldValue.copy(isLimitedDealAvailable = false)))
            }
            20 -> {
            (receiver as HomeActions).openSettings()
            }
            else -> {
            (receiver as HomeViewModel).dismissCurrentBanner()
            }
        }
        // Reached by every branch except 17 and 18.
        return Unit
    }
}

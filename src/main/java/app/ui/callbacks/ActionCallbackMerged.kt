/*
 * Acts as a one-argument callback whose [kind] picks the action. Each branch casts p1 to the type
 * it expects and [owner] to the object it acts on, so a mismatched pair throws ClassCastException.
 * The branches cover view filtering and clicks, email-link sign-in, dialog and prompt results,
 * navigation, save-option analytics, reading media rows from a cursor, closing the premium screen,
 * sizing a bottom sheet, applying a cutout, sticker and adjustment selection, and opening the
 * store listing. Kind 0 returns a Boolean, kinds 17 and 18 a MediaItem or null, kind 26 a String,
 * and the rest Unit. Kinds without their own branch, such as 1, 12 and 24, reach the store branch.
 */
package app.ui.callbacks

import adapters.ItemListAdapter
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.remove.viewmodel.BaseActivity
import base.BaseFragment
import app.editor.bitmap.CollageFrameView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.karumi.dexter.R
import cutout.ApplyCutoutTask
import dialogs.ActionDialog
import dialogs.DialogResultCallback
import featured.FeaturedCollage
import handlers.ResultHandler
import app.listeners.q1_2
import app.listeners.u2_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remove.dispatch.LoginViewModel
import media.MediaItem
import n1.r_2
import navigation.NavigationEvent
import navigation.OpenStoreEvent
import app.norvitra.ui.NorviTraHomeViewModel
import passportsave.SaveOption
import passportsave.SaveOptionsSheet
import premium.ClosePremiumTask
import app.premium.PremiumBottomSheet
import premium.PremiumUiState
import prompts.ConfirmAction
import prompts.PromptResultCallback
import sheets.ActionSheetFragment
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.adjustment.Adjustment
import ixvelio.app.remove.screen.editor.assistant.view.AssistantItemView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.pager.StickerGridAdapter
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.picker.ImagePickupRouter
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import suggestions.Suggestion
import tasks.TaskCallback
import timber.log.Timber
import analytics.AnalyticsProvider
import app.async.AppUtils
import views.ClickableItemView

// Shared callback whose behaviour is selected by [kind]; [owner] is the object the callback acts on.
/** The callbacks the shrinker merged into ActionCallback that no caller in the build uses (only kinds 1, LoginActivity, 12, SnapLayerImageView, and 24, CropActivity, are built), moved here verbatim. */
class ActionCallbackMerged(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val child = p1 as View
                // True only for a visible child that is not the layout's background view; a
                // visible background view gives false, and so does a hidden child.
                return if (child.visibility == View.VISIBLE && child != (owner as LayerLayout).backgroundView) {
                    true
                } else {
                    false
                }
            }
            2 -> {
                val event = p1 as r_2
                // Acts only when the event's b() is true and the owner is non-null.
                if (event.b()) {
                    val controller = owner as u2_2?
                    if (controller != null) {
                        (controller as q1_2).b()
                    }
                }
                return Unit
            }
            3 -> {
                val email = p1 as String
                val viewModel = owner as LoginViewModel
                // Loading is marked before the request is sent; a TaskCallback built with case 2,
                // the email and the view model receives the completion.
                viewModel.state.update { it.copy(isLoading = true) }
                // handleCodeInApp makes the sign-in link open in the app, and the true flag on the
                // Android package asks for the app to be installed if it is missing.
                val settings = ActionCodeSettings.newBuilder()
                    .setUrl("https://links.example/SignIn")
                    .setHandleCodeInApp(true)
                    .setIOSBundleId("YOUR_IOS_BUNDLE_ID")
                    .setAndroidPackageName("ixvelio.app.remove", true, null)
                    .build()
                val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                auth.sendSignInLinkToEmail(email, settings)
                    .addOnCompleteListener(TaskCallback(2, email, viewModel))
                return Unit
            }
            4 -> {
                // Only checks that p1 is a Boolean; the callback always gets true, whatever value
                // p1 holds.
                p1 as Boolean
                (owner as PromptResultCallback).invoke(true)
                return Unit
            }
            5 -> {
                // Only a true result runs the confirm action; false does nothing.
                val buyProNorviTraEvent = p1 as Boolean
                if (buyProNorviTraEvent) {
                    (owner as ConfirmAction).invoke()
                }
                return Unit
            }
            6 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The owner string becomes the accessibility content description, and the
                // element's role is Image.
                receiver.contentDescription = owner as String
                receiver.role = Role.Image
                return Unit
            }
            // Replaces the adapter's items with the list in p1.
            7 -> {
                (owner as ItemListAdapter).setItems(p1 as List<*>)
                return Unit
            }
            8 -> {
                p1 as Boolean
                (owner as DialogResultCallback).invoke(true)
                return Unit
            }
            9 -> {
                p1 as Boolean
                (owner as ResultHandler).invoke(true)
                return Unit
            }
            10 -> {
                // Forwards the click to the item's listener; nothing happens if no listener is
                // set.
                val child = p1 as View
                (owner as ClickableItemView).clickListener?.onClick(child)
                return Unit
            }
            11 -> {
                // The event is handled only when the fragment's activity is a BaseActivity; a
                // detached fragment, whose activity is null, or any other activity type drops it.
                val pager = p1 as NavigationEvent
                val activity = (owner as BaseFragment).activity
                if (activity is BaseActivity) {
                    activity.handleNavigation(pager)
                }
                return Unit
            }
            13 -> {
                val currentItem = p1 as String
                (owner as NorviTraHomeViewModel).submitText(currentItem)
                return Unit
            }
            14 -> {
                val view = p1 as View
                CollageFrameView.onItemClick(owner as CollageFrameView, view)
                return Unit
            }
            15 -> {
                // Same handling as kind 11, for an action sheet's activity.
                val pager = p1 as NavigationEvent
                val activity = (owner as ActionSheetFragment).activity
                if (activity is BaseActivity) {
                    activity.handleNavigation(pager)
                }
                return Unit
            }
            16 -> {
                val selectedSaveOption = p1 as SaveOption

                // The bundle is empty, so the event name alone records which option was picked.
                val bundle = Bundle()
                // Ordinal 0 logs the free choice and ordinal 1 the pro choice; any other ordinal
                // throws before the state is updated. The selection then goes into copy as its
                // first positional argument.
                when (selectedSaveOption.ordinal) {
                    0 -> {
                        AnalyticsProvider.get().logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_FREE", bundle)
                    }
                    1 -> {
                        AnalyticsProvider.get().logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_PRO", bundle)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (owner as SaveOptionsSheet).viewModel.state.update { it.copy(selectedSaveOption) }
                return Unit
            }
            17 -> {
                val cursor = p1 as Cursor
                var imageItem: MediaItem? = null
                try {
                    // Reads the folder name, id and date-added columns of the cursor's current
                    // row. A null folder becomes an empty string and a null date becomes 0. A null
                    // id fails the !! check and, like any other exception here, is logged and
                    // yields null.
                    val nameColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val folder = (if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)) ?: ""
                    val idColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    val id = if (cursor.isNull(idColumn)) null else cursor.getLong(idColumn)
                    // The row id is appended to the external images content URI as its last path
                    // segment.
                    val imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id!!)
                    val creationColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    val creation = if (cursor.isNull(creationColumn)) null else cursor.getLong(creationColumn)
                    imageItem = MediaItem(folder, imageUri, creation ?: 0)
                } catch (exception: Exception) {
                    Timber.tag("LogService").d(exception, "Unable to getImage from cursor")
                }
                return (imageItem)
            }
            18 -> {
                val cursor = p1 as Cursor
                var videoItem: MediaItem? = null
                try {
                    val nameColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val folder = (if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)) ?: ""
                    val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    val id = (if (cursor.isNull(idColumn)) null else cursor.getLong(idColumn))!!
                    // Same column reading as kind 17, but the id is appended to the external video
                    // content URI.
                    val videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    val creationColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    val creation = if (cursor.isNull(creationColumn)) null else cursor.getLong(creationColumn)
                    videoItem = MediaItem(folder, videoUri, creation ?: 0)
                } catch (exception: Exception) {
                    Timber.tag("LogService").d(exception, "Unable to getImage from cursor")
                }
                return (videoItem)
            }
            19 -> {
                // Navigates by route string; for example, id 7 gives the route detail?id=7.
                val featuredCollage = p1 as FeaturedCollage
                val query = "detail?id=" + featuredCollage.id
                (owner as NavController).navigate(query)
                return Unit
            }
            20 -> {
                val pro = p1 as PremiumUiState
                // Acts only once the state reports the premium UI as not visible. It first opens
                // home if the launching intent asked for that, then records the close, then
                // launches the close task in the activity's lifecycle.
                if (! pro.isVisible) {
                    (owner as PremiumPlanActivity).run {
                        // An absent extra counts as false, so home is not opened.
                        if (intent.getBooleanExtra("should_open_home_screen_after_close", false)) {
                            viewModel.router.openHomeScreen()
                        }
                        viewModel.onScreenClosed()

                        AppUtils.launchInLifecycle(this, ClosePremiumTask(this, null))
                    }
                }
                return Unit
            }
            21 -> {
                val view = p1 as View
                val dialog = (owner as PremiumBottomSheet).dialog
                if (dialog != null) {
                    // Looks up the bottom sheet container in the dialog; a missing dialog or
                    // container leaves the sheet unchanged.
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        // Expands the sheet and sets its peek height to the view's measured
                        // height, so the view must already be measured; an unmeasured view gives a
                        // peek height of 0.
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        val measuredSheetHeight = view.measuredHeight
                        sheetBehavior.peekHeight = measuredSheetHeight
                    }
                }
                return Unit
            }
            22 -> {
                // The clicked view is used only for the cast; any click dismisses the dialog.
                p1 as View
                (owner as ActionDialog).dismiss()
                return Unit
            }
            23 -> {
                // A null bitmap does nothing. Otherwise the cutout is applied in a coroutine in
                // the view model's scope, so it stops when that scope is cancelled.
                val cutoutBitmap = p1 as Bitmap?
                if (cutoutBitmap != null) {
                    val melvoVanRemoveBackgroundMainEditorViewModel = (owner as MelvoVanRemoveBackgroundMainEditorActivity).viewModel
                    melvoVanRemoveBackgroundMainEditorViewModel.viewModelScope.launch(
                        block = ApplyCutoutTask(melvoVanRemoveBackgroundMainEditorViewModel, cutoutBitmap, null)
                    )
                }
                return Unit
            }
            25 -> {
                val event = p1 as Adjustment
                val v = owner as AdjustMenuView
                // The menu's selection is updated before the listener is notified; a null listener
                // skips the notification.
                v.selectAdjustment(event)
                v.listener?.onAdjustmentSelected(event)
                return Unit
            }
            26 -> {
                val message = p1 as Suggestion
                // Loads the category label and replaces each newline with a space, so a label with
                // several lines reads as one.
                return (owner as AssistantItemView).resources.getString(message.category.labelRes).replace("\n", " ")
            }
            27 -> {
                StickerMenuView.onStickerClick(owner as StickerMenuView, p1 as StickerItem)
                return Unit
            }
            28 -> {
                // Does nothing when no click handler is set.
                val stickerItem = p1 as StickerItem

                (owner as StickerGridAdapter).onItemClick?.invoke(stickerItem)

                return Unit
            }
            else -> {
                // Opens the store listing through the market scheme. If no app handles that
                // intent, it opens the same listing over https instead.
                p1 as OpenStoreEvent
                val context = (owner as ImagePickupRouter).context
                try {
                    val url = "market://details?id=ixvelio.app.remove"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val url = "https://play.google.com/store/apps/details?id=ixvelio.app.remove"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
                return Unit
            }
        }
    }
}

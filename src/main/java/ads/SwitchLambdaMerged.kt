// Moved word for word out of SwitchLambda.kt (split of a shrunk merge): the secondary constructor and
// branches 0 to 28 but 3, 19 and 20, which no caller in the start closure uses (HomeActions uses 29, the else
// branch; RemoveObjectActivity 19 and ActivityAction 3 and 20, moved back).
// Not compiled: see left-out.txt.

package ads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.compose.foundation.lazy.layout.f1_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import app.remove.viewmodel.BaseActivity
import base.BaseFragment
import app.ui.callbacks.SwitchFunction
import category.CategoryModelBuilder
import app.collage.MineBexTask
import constants.charsets.CharsetNames
import databinding.SuperEraseOnboardingBinding
import app.editor.background.TemplatePickerLambda
import grid.GridItemContentType
import imageload.ModuleTask
import app.remove.callbacks.ListGetLambda
import app.background.ToolClickListener
import loading.showLoading
import app.norvitra.ui.ComposableRouteLambda
import app.norvitra.ui.ExpandSheetEffect
import app.norvitra.ui.NorviTraHomeViewModel
import app.norvitra.ui.PassportPlanComposables
import app.norvitra.ui.PassportTemplateItemLambda
import app.norvitra.EditorActivityAction
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import app.ui.popup.LoadingState
import popup.PopupContentData
import app.ui.popup.PopupContentMarker
import app.ui.popup.ProgressLoading
import app.editor.flow.RemoveObjectCallback
import app.editor.flow.RemoveObjectClickListener
import screen.BaseLoadingFragment
import app.model.Service
import app.async.AppUtils
import sizing.ItemSize
import snack.SnackMessage
import snack.SnackStyle
import app.template.category.DispatchLambda
import toast.SnackBuilder
import app.image.BitmapUtils
import viewbinding.ViewFinder as ViewLookup

import com.airbnb.epoxy.EpoxyController
import com.android.billingclient.api.s_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView

import java.net.URLEncoder

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.TemplateMenuItemView
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.removebg.crop.CropBitmap
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CropRectTask
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EmptyMarker
import ixvelio.app.remove.screen.removebg.editbackground.SaveEditedImageTask
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView

/**
 * Shared one-argument callback; [caseIndex] selects which body runs,
 * [target] and [payload] are the values it captured.
 */
class SwitchLambda(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * Takes its arguments in a different order from the primary constructor: the MutableState
     * becomes [target], so callers that hold a state and a payload can pass them without naming
     * caseIndex.
     */
    constructor(payload: Any?, state: MutableState<*>, caseIndex: Int) : this(caseIndex, state, payload)

    /**
     * Each branch casts value, target and payload to the types that case expects, so a callback
     * built with one caseIndex must only be invoked with that case's argument, or the cast throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = value as Context
                val windowMetrics = context.resources.displayMetrics
                // The adaptive banner takes its width in dp, so the screen width in pixels is
                // divided by the density, for example 1080 px / 2.75 = 392.7, truncated to 392.
                val adWidth = (windowMetrics.widthPixels / windowMetrics.density).toInt()
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

                val view: BaseAdView = AdView(context.applicationContext)
                (target as MutableState<Any?>).value = view
                view.adSize = adSize
                view.adUnitId = "ca-app-pub-0000000000000000/0000000000"

                // The ForwardingAdListener (kind 0) is built around the payload function, so the
                // caller's callback is reached through the banner's ad events.
                val contentListener = ForwardingAdListener(payload as Function0<Unit>, 0)
                view.adListener = contentListener

                val adRequest = AdRequest.Builder().build()
                view.loadAd(adRequest)

                return view
            }

            1 -> {
                // True runs the editor action held in target; false only shows a warning snack on
                // the editor activity held in payload and runs nothing.
                val allowed = value as Boolean
                if (allowed) {
                    (target as EditorActivityAction).invoke()
                } else {
                    val editorActivity = payload as NorviTraEditorActivity
                    SnackMessage.show(
                        SnackMessage(
                            SnackBuilder().apply {
                                kind = SnackStyle.WARNING
                                text = editorActivity.getString(R.string.toast_not_watch_ads)
                                iconRes = R.drawable.ic_warning

                                // The three event names are passed to s_2 and set on the snack
                                // builder for its launch, auto-dismiss and tap-close events.
                                launchEvent = s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                autoDismissEvent = s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                tapCloseEvent = s_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        ),
                        editorActivity
                    )
                }
                return Unit
            }

            2 -> {
                // The new offset goes into the float state and the boolean state is set to false,
                // so one call both stores the position and clears the flag.
                val nextOffset = value as Float
                (payload as ParcelableSnapshotMutableFloatState).floatValue = nextOffset
                (target as MutableState<Any?>).value = false
                return Unit
            }

            4 -> {
                // The dialog may be null; either way, the action carried by the popup content is
                // still handed to the activity's error handling.
                val loadingDialog = value as Dialog?
                loadingDialog?.dismiss()
                val failureState =
                    ((payload as PopupContentMarker) as PopupContentData).action
                (target as BaseActivity).handleErrorState(
                    failureState
                )
                return Unit
            }

            5 -> {
                // The edited image string from value is passed to the two-argument callback in
                // target, along with the SaveImageResult captured as payload.
                val updatedImage = value as String
                (target as Function2<SaveImageResult, String, Any?>).invoke(
                    payload as SaveImageResult, updatedImage
                )
                return Unit
            }

            6 -> {
                val loadingState = value as LoadingState
                val fragment = target as BaseFragment
                // Cancelable and progress states show the fragment's loading UI; the progress case
                // resolves its message resource first. DefaultLoading dismisses through the
                // activity in payload, not the fragment. Any other state does nothing.
                when (loadingState) {
                    is CancelableLoading -> fragment.showLoading(loadingState.cancelable)
                    is ProgressLoading -> fragment.showLoading(
                        fragment.getString(loadingState.messageRes),
                        loadingState.cancelable
                    )

                    is DefaultLoading -> (payload as BaseActivity)
                        .dismissLoadingDialog()

                    else -> Unit
                }
                return Unit
            }

            7 -> {
                val container = value as ViewGroup
                var snackMessageView = (target as SnackMessage).snackMessageView
                val activity = payload as Activity
                // The safe cast gives null when the view's layout params are not
                // MarginLayoutParams, and then no margins are computed.
                val params =
                    (snackMessageView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        val marginHorizontal =
                            snackMessageView.context.resources.getDimensionPixelSize(R.dimen.space_small)
                        val marginTop =
                            snackMessageView.context.resources.getDimensionPixelSize(R.dimen.snack_message_margin_status_bar)
                        val statusBarHeight: Int
                        val decorRect = Rect()
                        activity.window.decorView.getWindowVisibleDisplayFrame(decorRect)
                        // The top of the visible display frame is used as the status bar height
                        // when it is positive; otherwise the height comes from the system
                        // "status_bar_height" dimen, and if that is missing, from the app's own
                        // dimen.
                        val statusBarHeightWorkaround = decorRect.top
                        if (statusBarHeightWorkaround > 0) {
                            statusBarHeight = statusBarHeightWorkaround
                        } else {
                            val resources = activity.resources
                            val resourceId =
                                resources.getIdentifier("status_bar_height", "dimen", "android")
                            statusBarHeight = if (resourceId > 0) {
                                resources.getDimensionPixelSize(resourceId)
                            } else {
                                resources.getDimensionPixelSize(R.dimen.status_bar_height)
                            }
                        }

                        // The top margin is the snack margin plus the status bar height, for
                        // example 16 + 63 = 79 px; the left, right and bottom margins all use
                        // space_small.
                        setMargins(marginHorizontal, marginTop + statusBarHeight, marginHorizontal, marginHorizontal)
                    }
                snackMessageView.layoutParams = params

                snackMessageView = (target as SnackMessage).snackMessageView
                val openAnimation = (target as SnackMessage).openAnimation
                // The open animation starts first, then the dismiss runnable is posted on the
                // container to run after the message's duration, so the snack closes by itself.
                snackMessageView.startAnimation(openAnimation)
                container.postDelayed(target.dismissRunnable, target.duration)
                return Unit
            }

            8 -> {
                val state = value as n1.r_2
                // An ExpandSheetEffect is built and handed on with the target only when the check
                // on the incoming state holds; otherwise the call does nothing.
                if (state.b()) {
                    gq.i0_2.x(target as lq.e_2, null, null, ExpandSheetEffect(payload as t0.c3_2, null), 3)
                }
                return Unit
            }

            9 -> {
                val items = value as e0.i_2
                val gridItems = target as ArrayList<*>
                // The item count and the content type are both taken from the same captured list,
                // so the grid's size and its content keys stay in step with the items passed to
                // PassportTemplateItemLambda.
                val gridItemCount = gridItems.size
                val gridItemContentType = GridItemContentType(4, gridItems)

                // Kind 0 of PassportTemplateItemLambda gets the list and the payload function,
                // which is the per-item callback.
                val gridItemContent = PassportTemplateItemLambda(gridItems, payload as Function1<Any?, Any?>, 0)
                items.q(gridItemCount, null, null, gridItemContentType, composableLambdaInstance(699646206, true, gridItemContent))
                return Unit
            }

            10 -> {
                // The boolean state is set to false even when the message is null; the payload
                // callback runs only for a non-null message.
                val message = value as String?
                (target as MutableState<Any?>).value = false
                message?.let { msg ->
                    (payload as Function1<String, Any?>).invoke(msg)
                }
                return Unit
            }

            11 -> {
                val scope = value as j7.h0_2
                val activity = target as NorviTraHomeComposeActivity
                val navController = payload as j7.j0_2
                // Two routes are registered on the same scope, "home" and "id_photo_picker". Both
                // share the activity and nav controller and differ only in the
                // ComposableRouteLambda kind, 0 or 1.
                v8.f_2.B(scope, "home", null, composableLambdaInstance(-1040286830, true, ComposableRouteLambda(activity, navController, 0)), 126)
                v8.f_2.B(scope, "id_photo_picker", null, composableLambdaInstance(-238311813, true, ComposableRouteLambda(activity, navController, 1)), 126)
                return Unit
            }

            12 -> {
                val selectedCountry = value as String
                (payload as NorviTraHomeViewModel).selectCountry(selectedCountry)
                (target as MutableState<Any?>).value = false
                return Unit
            }

            13 -> {
                val scope = value as d0.i_2
                // The calls run in a fixed order: planMonthlyItem, then one row per plan, keyed
                // through SwitchFunction(8), then planYearlyItem.
                d0.i_2.p(scope, PassportPlanComposables.planMonthlyItem)
                val key = SwitchFunction(8)
                val planItems = target as List<*>
                scope.q(
                    planItems.size,
                    f1_2(10, key, planItems),
                    ListGetLambda(planItems, 2),
                    composableLambdaInstance(-632812321, true, PassportTemplateItemLambda(planItems, payload as Function1<Any?, Any?>, 1))
                )
                d0.i_2.p(scope, PassportPlanComposables.planYearlyItem)
                return Unit
            }

            14 -> {
                // The boolean is cast but not otherwise used; any value returns the removed-image
                // data under the "data" extra with RESULT_OK and finishes the activity.
                value as Boolean
                val activity = target as NorviTraRemoveBackgroundActivity
                val returnIntent = Bundle().let { _ ->
                    Intent().apply {
                        putExtra("data", payload as NorviTraRemovedImageData)
                    }
                }
                activity.apply {
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
                return Unit
            }

            15 -> {
                val loadingState = value as LoadingState
                val fragment = target as BaseLoadingFragment
                // Same dispatch as case 6, except that a progress state calls showTitle on a
                // BaseLoadingFragment instead of showLoading.
                when (loadingState) {
                    is CancelableLoading -> fragment.showLoading(loadingState.cancelable)
                    is ProgressLoading -> fragment.showTitle(
                        fragment.getString(loadingState.messageRes),
                        loadingState.cancelable
                    )
                    is DefaultLoading -> (payload as BaseActivity)
                        .dismissLoadingDialog()

                    else -> Unit
                }
                return Unit
            }

            16 -> {
                value as Context
                // The view is inflated with the context from target and no parent; the value
                // argument is only cast. A null inflate result throws
                // NullPointerException("rootView").
                val context = target as Context
                val rootView = LayoutInflater.from(context)
                    .inflate(R.layout.asset_picker_player_view, null, false)
                    ?: throw NullPointerException("rootView")
                val view = rootView as PlayerView
                // The player fills the width and wraps its height, with its aspect ratio kept by
                // width. The controller is enabled but neither shown automatically nor hidden on
                // touch, and it times out after 100000 ms (100 s).
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                view.useController = true
                view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.player = payload as q5.p_2
                view.setControllerHideOnTouch(false)
                view.controllerAutoShow = false
                view.controllerShowTimeoutMs = 100000
                view.f(view.e())
                return view
            }

            17 -> {
                val loading = value as Dialog?
                loading?.dismiss()
                // As in case 4, the dialog is dismissed if present, but the popup action goes to
                // the fragment's remove-background handler instead of the activity.
                val mainEditorActivityState =
                    ((payload as PopupContentMarker) as PopupContentData).action
                (target as RemoveBackgroundMainEditorFragment).handleRemoveBgActivityState(
                    mainEditorActivityState
                )
                return Unit
            }

            18 -> {
                val models = value as EpoxyController
                val list = target as List<Service>
                val modelBuilder = payload as CategoryModelBuilder
                // Fewer than three templates share the 12 columns equally at MEDIUM size (one gets
                // span 12, two get 6 each). Exactly three get span 4 each, and four or more get
                // span 3 each (four per row), all at SMALL size.
                if (list.size < 3) {
                    val span = 12 / list.size
                    list.forEach { template ->
                        modelBuilder.addModel(models, template, span, ItemSize.MEDIUM)
                    }
                } else if (list.size == 3) {
                    list.forEach { template ->
                        modelBuilder.addModel(models, template, 4, ItemSize.SMALL)
                    }
                } else {
                    list.forEach { template ->
                        modelBuilder.addModel(models, template, 3, ItemSize.SMALL)
                    }
                }
                return Unit
            }

            21 -> {
                val isSupported = value as Boolean
                // Nothing happens when the check reports false.
                if (isSupported) {
                    val activity = target as AiArtActivity
                    val file = BitmapUtils.getTempImageFile()
                    val tryOnId = (payload as AnimeEffect).tryOnData.id
                    // All the launch steps run inside runCatching, so a failure in the URI,
                    // permission or startActivity call is caught as the result instead of being
                    // thrown.
                    val launchResult = runCatching {
                        val contentUri: Uri = AppUtils.getFileProviderUri(activity, file)
                        // The content URI is URL-encoded before it goes into the deep link,
                        // because it contains characters that would otherwise break the query
                        // string.
                        val deepLink = "fitroom://open-image?image_id=" +
                            URLEncoder.encode(contentUri.toString(), CharsetNames.urlEncoding) +
                            "&data_id=" + tryOnId
                        // Read access is granted to the receiving package, and is also carried on
                        // the intent through the flag and the raw-URI ClipData, so the opened
                        // activity can read the temp file.
                        activity.grantUriPermission(
                            "com.example.fitroom.dev", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            clipData = ClipData.newRawUri("", contentUri)
                        }
                        activity.startActivity(intent)
                    }
                    // The companion app is missing or failed to open: send the user to its store page
                    if (launchResult.exceptionOrNull() != null) {
                        // The store launch is also wrapped in runCatching, so a second failure is
                        // swallowed and the callback still returns Unit.
                        runCatching {
                            val store =
                                "https://play.google.com/store/apps/details?id=com.example.fitroom.virtualtryon"
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(store))
                            )
                        }
                    }
                }
                return Unit
            }

            22 -> {
                val itemUri = value as Uri
                val menuItemView = target as TemplateMenuItemView
                val imageView = menuItemView.binding.thumbnail
                // The request is built on the thumbnail's context, with the URI from value and the
                // thumbnail view as its target. It uses ModuleTask (kind 22) around the captured
                // DispatchLambda.
                val imageLoader = a9.a_2.a(imageView.context)
                val request = l9.i_2(imageView.context)
                request.c = itemUri
                request.g(imageView)
                request.e = ModuleTask(payload as DispatchLambda, 22)
                // The enqueued request is kept on the menu item view as pendingRequest.
                menuItemView.pendingRequest = imageLoader.b(request.a())
                return Unit
            }

            23 -> {
                val loadingDialog = value as Dialog?
                loadingDialog?.dismiss()
                // Only a CropBitmap action does something: it launches a CropRectTask with the
                // crop rectangle in the fragment view model's scope. Any other action only closes
                // the dialog.
                val dialogState = ((payload as PopupContentMarker) as PopupContentData).action
                val fragment = target as CropImageFragment
                when (dialogState) {
                    is CropBitmap -> {
                        val viewModel = fragment.viewModel
                        val cropRect = dialogState.rect
                        gq.i0_2.x(viewModel.viewModelScope, null, null, CropRectTask(cropRect, viewModel, null), 3)
                    }
                }
                return Unit
            }

            24 -> {
                val loadingDialog = value as Dialog?
                loadingDialog?.dismiss()
                // Only an EmptyMarker action starts SaveEditedImageTask in the view model's scope;
                // other actions just leave the dialog closed.
                val marker = ((payload as PopupContentMarker) as PopupContentData).action
                val fragment = target as EditBackgroundFragment
                when (marker) {
                    is EmptyMarker -> {
                        val viewModel = fragment.viewModel
                        gq.i0_2.x(viewModel.viewModelScope, null, null, SaveEditedImageTask(viewModel, null), 3)
                    }
                }
                return Unit
            }

            25 -> {
                // The clicked view is only cast. The callback in target gets the adjust submenu's
                // originMenuItem, not the view.
                value as View
                val menuItem = (payload as EditorSubmenuAdjustView).originMenuItem
                (target as Function1<Any?, Any?>).invoke(
                    menuItem
                )
                return Unit
            }

            26 -> {
                value as View
                // Same as case 25, but for the outline submenu's inputItem.
                val menuItem = (payload as EditorSubMenuOutlineView).inputItem
                (target as Function1<Any?, Any?>).invoke(
                    menuItem
                )
                return Unit
            }

            27 -> {
                value as View
                // Same as case 25, but for the shadow submenu's inputItem.
                val menuItem = (payload as EditorSubMenuShadowView).inputItem
                (target as Function1<Any?, Any?>).invoke(
                    menuItem
                )
                return Unit
            }

            28 -> {
                value as View
                // Same as case 25, but for the transform submenu's item.
                val menuItem = (payload as EditorSubMenuTransformView).item
                (target as Function1<Any?, Any?>).invoke(
                    menuItem
                )
                return Unit
            }

        }
    }
}

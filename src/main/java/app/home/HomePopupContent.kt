package app.home

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.async.AppUtils
import app.premium.DealType
import app.remove.eraseresult.Type
import ixvelio.app.remove.R
import qualedor.LimitedDealPopups
import ixvelio.app.remove.IxveLioApplication

/**
 * The head of home's popup queue (HomeViewModel.pendingBanners), shown over home until it is
 * dismissed (HomeViewModel.dismissCurrentBanner): the new-feature onboarding offers its tool, the
 * limited deal counts down to its end (LimitedDealPopups.DiscountPopup) and offers the plans, the
 * premium popup opens the plans page (as PremiumPopupLambda does), the assistant and super-erase
 * onboardings say what is new. Written from the popups the view model queues; the other decompiled
 * popup composables stay out (left-out.txt).
 */
@Composable
fun HomePopup(popup: Any, actions: HomeActions, onDismiss: () -> Unit) {
    when (popup) {
        is NewFeatureOnboardingState -> {
            val service = when (popup.type) {
                Type.PHOTO_COLLAGE -> "photo_collage"
                Type.AI_SKIN -> "ai_skin"
                Type.VIDEO_ENHANCER -> "enhance_video"
            }
            val label = when (popup.type) {
                Type.PHOTO_COLLAGE -> R.string.editor_tool_photo_collage
                Type.AI_SKIN -> R.string.service_ai_skin_title
                Type.VIDEO_ENHANCER -> R.string.video_enhancer_title
            }
            AlertDialog(
                onDismissRequest = onDismiss,
                title = { Text(stringResource(R.string.home_popup_new_feature, stringResource(label))) },
                confirmButton = {
                    TextButton(onClick = {
                        onDismiss()
                        actions.onServiceSelected(service)
                    }, Modifier.testTag("home_popup_try")) { Text(stringResource(R.string.home_popup_try)) }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss, Modifier.testTag("home_popup_later")) {
                        Text(stringResource(R.string.common_view_later))
                    }
                },
            )
        }

        is LimitedDealState -> {
            // closing reports the deal popup's close (BannerClickTracker kind 2) before it goes
            val close: () -> Unit = { BannerClickTracker(actions.modelSelectionState, { onDismiss() }, 2).invoke() }
            AlertDialog(
                onDismissRequest = close,
                containerColor = Color(0xFF2871FF),
                text = {
                    // the deal's countdown: the popup goes when it ends
                    LimitedDealPopups.DiscountPopup(
                        discountText = popup.discountText,
                        durationMillis = popup.durationMillis,
                        startTimeMillis = popup.startTimeMillis,
                        config = popup.config,
                        onCountdownEnded = onDismiss,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                confirmButton = {
                    TextButton(onClick = {
                        onDismiss()
                        actions.openProPlan(DealType.LIMITED_DEAL)
                    }, Modifier.testTag("home_popup_see_offer")) { Text(stringResource(R.string.home_popup_see_offer), color = Color.White) }
                },
                dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.common_close), color = Color.White) } },
            )
        }

        PremiumBanner -> LaunchedEffect(popup) {
            actions.openProPlan(DealType.POPUP)
            AppUtils.putLongPref(IxveLioApplication.appContext(), "LAST_TIME_SHOW_POPUP_PREMIUM", System.currentTimeMillis())
            onDismiss()
        }

        else -> AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                val label = if (popup == AccessibilityHelper) R.string.editor_preview_tab_assistant else R.string.editor_setting_super_erase
                Text(stringResource(R.string.home_popup_new_feature, stringResource(label)))
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_got_it)) } },
        )
    }
}

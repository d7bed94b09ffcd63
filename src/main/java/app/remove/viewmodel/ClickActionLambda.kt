/*
 * Holds three untyped slots and an integer kind; invoke casts the slots to the types that kind
 * expects and runs one action. A caller that pairs the wrong values with a kind gets a
 * ClassCastException only when the lambda is invoked.
 */
package app.remove.viewmodel

import analytics.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.SignOutJob
import app.async.AppUtils
import app.compose.render.MotionState
import app.media.MediaKind
import app.media.MediaPagingSource
import app.media.MediaQuery
import app.media.MediaStoreSource
import app.home.CollapseStateUpdater
import app.home.HomeState
import app.home.HomeViewModel
import app.model.BillingPlan
import app.premium.UiState
import banner.LinkItem
import banner.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click and factory callbacks; [kind] selects which one [invoke] runs.
 */
class ClickActionLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val kind: Int
) : () -> Any {

  /**
   * Kind 1 constructor; it stores the bucket path in first and the source in second, the order
   * that invoke reads them back in.
   */
  constructor(
    source: MediaStoreSource,
    bucketPath: String,
    mediaKind: MediaKind
  ) : this(bucketPath , source , mediaKind , 1)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        Bundle()
        val bundle = Bundle()
        // Null ids are logged as empty strings, so the bundle always carries both keys.
        val sessionId = first as String?
        bundle.putString("session_id" , sessionId ?: "")
        val imageId = second as String?
        bundle.putString("image_id" , imageId ?: "")
        AnalyticsProvider.instance().client.zzy("POPUP_SAVED_IMAGE_CLICK_CLOSE" , bundle)
        // The host activity is handed with HostActionLambda kind 1 to launchWithLifecycleOwner.
        val host = third as BaseActivity
        AppUtils.launchWithLifecycleOwner(host , HostActionLambda(host , 1))
        return Unit
      }
      1 -> {
        val bucketPath = first as String
        val mediaKind = third as MediaKind
        val source = second as MediaStoreSource
        val parameters = MediaQuery(source , bucketPath , mediaKind)
        // Returns the paging source rather than Unit, which is why invoke returns Any.
        return MediaPagingSource(parameters , 0)
      }
      2 -> {
        val activity = AppUtils.findActivity(second as Context)
        val viewModel = first as AccountViewModel
        // Sign-out is launched, not awaited, so the third callback runs right away.
        viewModel.viewModelScope.launch(block = SignOutJob(viewModel , activity))
        (third as () -> Any?).invoke()
        return Unit
      }
      3 -> {
        val plan = (first as UiState).selectedBillingPlan
        // With no selected plan, nothing is invoked.
        if (plan != null) {
          val isLifetime = (third as State<Boolean>).value
          (second as (BillingPlan , Boolean) -> Any?).invoke(plan , isLifetime)
        }
        return Unit
      }
      4 -> {
        // Kinds 4 and 5 differ only in the banner item type; both open the link, then log the same
        // event.
        val link = (second as LinkItem).link
        (first as (String) -> Any?).invoke(link)
        // The tracker must be present even though the event has no parameters.
        third as HomeState
        val bundle = Bundle()
        AnalyticsProvider.instance().client.zzy("HOMEPAGE_CLICK_TOP_BANNER_BUTTON" , bundle)
        return Unit
      }
      5 -> {
        val link = (second as TitleItem).link
        (first as (String) -> Any?).invoke(link)
        // The tracker must be present even though the event has no parameters.
        third as HomeState
        val bundle = Bundle()
        AnalyticsProvider.instance().client.zzy("HOMEPAGE_CLICK_TOP_BANNER_BUTTON" , bundle)
        return Unit
      }
      6 -> {
        val viewModel = first as HomeViewModel
        // Clears the selection before launching the collapse update in the supplied scope.
        viewModel.uiState.update { it.copy(selectedItem = null) }
        val motionState = third as MotionState
        (second as CoroutineScope).launch(block = CollapseStateUpdater(motionState))
        return Unit
      }
      else -> {
        (first as () -> Any?).invoke()
        (second as () -> Any?).invoke()
        // The tracker must be present even though the event has no parameters.
        third as HomeState
        val bundle = Bundle()
        AnalyticsProvider.instance().client.zzy("LIMITED_DEAL_POPUP_CLICK_CHECK_NOW" , bundle)
        return Unit
      }
    }
  }
}

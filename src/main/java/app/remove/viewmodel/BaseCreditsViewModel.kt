/*
 * Adds a credits count to the editor view model, derived by CreditsFlow from resultState and held
 * as a StateFlow; subclasses must supply a screen name.
 */
package app.remove.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import extensions.orFalse
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Shared credits state — exposed to child VMs via [creditsState].
 */
abstract class BaseCreditsViewModel(
  bitmapHandler: BitmapUtils,
  subscriptionRepository: PlanRepository,
  context: Context,
  call: ApiService
) : EditorViewModel(bitmapHandler , subscriptionRepository , context , call) {

  /**
   * Starts eagerly in viewModelScope, so the count is kept up to date from construction and reads
   * 0 before the first emission.
   */
  val creditsState: StateFlow<Int?> = CreditsFlow(resultState , this , 0)
    .stateIn(viewModelScope , SharingStarted.Eagerly , 0)

  abstract fun getScreenName(): String

  fun hasNoCredits(): Boolean {
    val value = creditsState.value

    // A null count goes through orFalse; a count of 0 or -2 reports no credits, and 5 does not.
    return (if (value != null) value <= 0 else null).orFalse()
  }
}

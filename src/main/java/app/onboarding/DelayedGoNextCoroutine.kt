/*
 * After delayMillis, sets goNext in the view model's state while keeping selectedService as it is.
 */
package app.onboarding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

public suspend fun delayedGoNextCoroutine(`$this`: OnboardingViewModel, delayMillis: Long) {
  delay(delayMillis)
  `$this`.uiState.update {
    it.copy(goNext = true)
  }
}

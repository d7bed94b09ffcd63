/*
 * Exits the process unless the integrity check passes, before super.onCreate runs. Otherwise it
 * hides the status bar through ResultUtils and shows OnboardingScreenContent as the Compose
 * content.
 */
package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import bc.ResultUtils
import androidx.compose.runtime.currentComposer
import app.onboarding.OnboardingScreenContent
import integrity.IntegrityChecker

class OnboardingActivity : androidx.activity.ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    if (!IntegrityChecker.isValid(this)) {
      System.exit(0)
      finish()
      return
    }
    super.onCreate(savedInstanceState)
    ResultUtils.setStatusBarVisibility(window, false)
    setContent { OnboardingScreenContent(this@OnboardingActivity, 1).invoke(currentComposer, 0) }
  }
}

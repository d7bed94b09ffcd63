/*
 * Function-reference callback whose mode 0 handles a survey service pick; any other mode returns
 * Unit with no effect.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class OnboardingCallback(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val mode: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    when (mode) {
      // Service picked in the onboarding survey
      0 -> {
        val serviceId = arg as String
        val viewModel = receiver as OnboardingViewModel
        // The selection is written before the delayed coroutine starts, so its later copy keeps
        // it. goNext follows 200 ms later on viewModelScope, and the analytics event logs the id
        // under service_mode.
        viewModel.uiState.update { it.copy(selectedService = serviceId) }
        viewModel.viewModelScope.launch { delayedGoNextCoroutine(viewModel, 200L) }
        val bundle = com.bumptech.glide.c_2.h(Pair("service_mode", serviceId))
        wf.a_2.a().logEvent("ONBOARD_SURVEY_CLICK_SERVICE", bundle)
        return Unit
      }
    }
    return Unit
  }
}

package app.onboarding

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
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
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    when (mode) {
      // Service picked in the onboarding survey
      0 -> {
        val serviceId = arg as String
        val viewModel = receiver as OnboardingViewModel
        viewModel.uiState.update { it.copy(selectedService = serviceId) }
        viewModel.viewModelScope.launch { delayedGoNextCoroutine(viewModel, 200L) }
        val bundle = com.bumptech.glide.c_2.h(Pair("service_mode", serviceId))
        wf.a_2.a().logEvent("ONBOARD_SURVEY_CLICK_SERVICE", bundle)
        return Unit
      }
      // Registers a listener once
      1 -> {
        val listener = arg as () -> Any?
        val listeners = (receiver as i2.w_2).q0
        if (!listeners.h(listener)) {
          listeners.b(listener)
        }
        return Unit
      }
      // Moves the focus in the given direction
      else -> {
        val direction = (arg as n1.b_2).d()
        val view = receiver as i2.w_2
        var handled = false
        if (!n1.b_2.b(direction, 7) && !n1.b_2.b(direction, 8)) {
          val androidDirection = com.facebook.appevents.n_2.v(direction)
            ?: throw IllegalStateException("Invalid focus direction")
          val intDirection = androidDirection.toInt()
          val focusedBounds = view.B()
          val rect: Rect?
          if (focusedBounds != null) {
            rect = z1.c_2.Y(focusedBounds)
          } else {
            rect = null
          }
          val finder = FocusFinder.getInstance()
          val next: View?
          if (rect == null) {
            next = finder.findNextFocus(view, view.findFocus(), intDirection)
          } else {
            next = finder.findNextFocusFromRect(view, rect, intDirection)
          }
          if (next != null) {
            handled = com.facebook.appevents.n_2.t(next, intDirection, rect)
          }
        }
        return handled
      }
    }
  }
}

/*
 * Callback whose mode selects one of four reactions that write two shared states;
 * collectSliderCoroutine uses mode 0 as its drag handler.
 */
package app.onboarding

import android.os.Bundle
import b9.h_2 as ServiceEvent
import b9.f_2 as DismissEvent
import androidx.compose.runtime.MutableState

public class WalkthroughCallbacks(
  private val primaryState: MutableState<Any?>,
  private val flagState: MutableState<Any?>,
  private val mode: Int,
) : (Any?) -> Unit {
  override fun invoke(arg: Any?) {
    when (mode) {
      // Slider dragged: flag whether the pointer is close to the current offset
      0 -> {
        val newX = o1.c_2.d((arg as b2.s_2).c)
        val currentOffsetState = primaryState
        // The product squares diff, so the flag is true when the two values read through o1.c_2.d
        // differ by less than about 70.7 (the square root of 5000), in either direction.
        val diff = o1.c_2.d((currentOffsetState.value as o1.c_2).a_5) - newX
        flagState.value = (o1.c_2.d((currentOffsetState.value as o1.c_2).a_5) - newX) * diff < 5000f
        val bundle = Bundle()
        wf.a_2.a().logEvent("ONBOARD_WALKTHROUGH_CLICK_SLIDER", bundle)
      }
      1 -> {
        val value = arg as String?
        if (value != null) {
          primaryState.value = value
        }
        flagState.value = false
      }
      2 -> {
        arg as ServiceEvent
        com.bumptech.glide.e_2.f(primaryState, false)
        flagState.value = true
      }
      else -> {
        arg as DismissEvent
        com.bumptech.glide.e_2.f(primaryState, false)
        flagState.value = false
      }
    }
  }
}

package app.onboarding

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View

/**
 * The branches the shrinker merged into OnboardingCallback that the onboarding survey does not use
 * (mode 1: registers a listener once; else: moves the focus of a compose view), moved here verbatim.
 */
public class OnboardingCallbackMerged(
  private val receiver: Any?,
  private val mode: Int,
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    when (mode) {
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

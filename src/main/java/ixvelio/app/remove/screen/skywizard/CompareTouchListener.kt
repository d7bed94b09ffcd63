/*
 * Handles touches on the sky editor in one of two modes, picked by type. Type 0 only closes the
 * filter panel and lets the touch pass on. Any other type makes the view a press-and-hold compare
 * control that shows the original image while it is held.
 */
package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class CompareTouchListener(val activity: SkyWizardActivity, private val type: Int): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (type) {
            // Returning false leaves the event unconsumed, so the touched view still gets its
            // usual handling after the panel closes.
            0 -> {
                if (activity.binding.filterLayout.isVisible) {
                    activity.hideFilterLayout()
                }
                return false
            }
            else -> {
                when (event.action and MotionEvent.ACTION_MASK) {
                    // Claiming ACTION_DOWN is what lets this view receive the later UP or CANCEL
                    // that restores the edited image.
                    MotionEvent.ACTION_DOWN -> {
                        activity.binding.layoutEditor.layoutImage.imageView.isVisible = false
                        activity.binding.layoutEditor.layoutImage.imageFilterView.setShowOriginalImage(true)
                        activity.binding.btnCompare.isPressed = true
                        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_COMPARE", Bundle())
                        return true
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity.binding.layoutEditor.layoutImage.imageView.isVisible = true
                        activity.binding.layoutEditor.layoutImage.imageFilterView.setShowOriginalImage(false)
                        activity.binding.btnCompare.isPressed = false
                        return true
                    }
                    else -> {
                        return true
                    }
                }
            }
        }
    }
}

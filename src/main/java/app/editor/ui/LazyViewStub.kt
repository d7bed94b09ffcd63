/*
 * Wraps a ViewStub as a Lazy whose value is whatever onInflate returns for the inflated view,
 * inflating on the first show or the first read of value. setShown toggles the view either
 * directly or, when animate is set, through a ViewUtils overlay. With launchOnShow, each show
 * restarts a timer that calls onRequestDismissed after delayMillis.
 */
package app.editor.ui

import android.view.View
import android.view.ViewStub
import androidx.core.view.doOnLayout
import app.ui.callbacks.ActionCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class LazyViewStub(val stub: ViewStub, val onInflate: (View) -> Any?, val viewPosition: EditBackgroundUiState, val animate: Boolean, val onRequestDismissed: () -> Any? = ActionCallback2(3), val scope: CoroutineScope? = null, val launchOnShow: Boolean = false, val delayMillis: Long = 2000L) : Lazy<Any?> {
	var job: Job? = null

	var inflatedView: View? = null

	var cachedValue: Any? = null

	var overlay: ViewUtils? = null

	fun inflate(): Any? {
		val view = stub.inflate()
		inflatedView = view
		if (animate) {
			overlay = ViewUtils(view!!, viewPosition)
		}
		return onInflate.invoke(view)
	}

	fun setShown(shown: Boolean) {
		if (shown) {
			// A null result from onInflate counts as not inflated, so the next show or read calls
			// inflate again.
			if (cachedValue == null) {
				cachedValue = inflate()
				val child = inflatedView
				if (child != null) {
					// Shows the view once it has been laid out
					child.doOnLayout {
						if (animate) {
							overlay?.let { current -> ViewUtils.animateVisibility(current, true) }
						} else {
							inflatedView?.visibility = View.VISIBLE
						}
					}
				}
			} else if (animate) {
				overlay?.let { current -> ViewUtils.animateVisibility(current, true) }
			} else {
				inflatedView?.visibility = View.VISIBLE
			}
			// Requests dismissal after delayMillis, restarting any pending request
			if (launchOnShow) {
				job?.cancel()
				// With no scope no timer starts; hiding the view does not cancel one that is
				// already pending.
				job = scope?.launch {
					delay(delayMillis)
					onRequestDismissed()
				}
			}
		} else if (animate) {
			overlay?.let { current -> ViewUtils.animateVisibility(current, false) }
		} else {
			inflatedView?.visibility = View.GONE
		}
	}

	public override fun isInitialized(): Boolean {
		return cachedValue != null
	}

	public override val value: Any?
		get() {
			// Reading value inflates without changing visibility or starting the dismissal timer.
			var temp = cachedValue
			if (temp == null) {
				val inflated = inflate()
				cachedValue = inflated
				temp = inflated
			}
			return temp
		}

}

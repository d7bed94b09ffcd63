/*
 * Lifecycle observer on a ComponentActivity that reacts according to kind. Kind 0 tears down state
 * on ON_DESTROY, kind 1 cancels pending input on ON_STOP, and kind 2 acts on the first event it
 * gets. Other kinds wire the back invoker on ON_CREATE from API 33. The activity is held directly,
 * and source is used only in the last case.
 */
package androidx.activity

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class k_2(val activity: ComponentActivity, val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.mContextAwareHelper.b = null
                    // This is skipped during a configuration change, so the store is left for the
                    // recreated activity.
                    if (!activity.isChangingConfigurations) {
                        activity.viewModelStore.a()
                    }
                    (activity.mReportFullyDrawnExecutor as q_2).let { wrapper ->
                        val wrapperActivity = wrapper.d
                        val decorView = wrapperActivity.window.decorView
                        decorView.removeCallbacks(wrapper)
                        decorView.viewTreeObserver.removeOnDrawListener(wrapper)
                    }
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = activity.window
                    // peekDecorView returns null instead of creating a decor view when none exists
                    // yet.
                    val decor = if (window != null) window.peekDecorView() else null
                    if (decor != null) {
                        decor.cancelPendingInputEvents()
                    }
                }
            }
            2 -> {
                // There is no event check: the first event delivered triggers this, and the
                // observer then passes itself to lifecycle.c.
                activity.ensureViewModelStore()
                activity.lifecycle.c(this)
            }
            else -> {
                // TIRAMISU is API 33; earlier versions leave the dispatcher unchanged.
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val dispatcher = activity.mOnBackPressedDispatcher
                    val invoker = m_2.a(source as ComponentActivity)
                    dispatcher.e = invoker
                    dispatcher.d(dispatcher.g)
                }
            }
        }
    }
}

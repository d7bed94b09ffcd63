/*
 * Runs one of three behaviours for a single argument, picked by an integer type tag, with the
 * target and callback stored untyped and cast inside each branch. The shown constructor builds
 * type 1, a service pick that hands the chosen service to HomeActions and then logs it. Type 0
 * forwards a picked feature after running the callback. Any other type handles a video enhancer
 * editor's rewarded-ad result.
 */
package app.home

import androidx.core.os.bundleOf

import analytics.AnalyticsProvider
import app.context.ServiceContext
import app.toast.Toast
import toast.ToastType
import app.ui.ToastBuilder
import app.ui.mIconRes
import app.ui.mSecondaryToastAction
import app.ui.mText
import app.ui.mToastAction
import app.ui.mToastActionDismiss
import app.ui.mType
import app.video.pausePlayer
import app.async.putIntPref

import com.android.billingclient.api.s_2

import r4.kVuD.tSwACrxvtOhqmC

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

/**
 * The branches the shrinker merged into ActionHandler that no caller in the build uses (types 0 and
 * 1, the home service pick and selector popup, with the HomeActions constructor; the video editor's
 * ad result), moved here verbatim.
 */
class ActionHandlerMerged : (Any?) -> Unit {

    /**
     * Chooses the branch in invoke; the shown constructor always sets 1.
     */
    private val type: Int
    /**
     * Held as Any, so a target or callback of the wrong type fails only at invoke, with a
     * ClassCastException from the branch's cast.
     */
    private val target: Any
    private val callback: Any

    constructor(target: HomeActions, callback: ServiceCallback) {
        this.type = 1
        this.target = target
        this.callback = callback
    }

    /**
     * The argument is cast per branch: a String for types 0 and 1, a Boolean otherwise.
     */
    override fun invoke(value: Any?) {
        val secondaryAction = tSwACrxvtOhqmC.cVWfBsFcSZi
        
        when (type) {
            0 -> {
                val feature = value as String
                // Only "enhance_video" stores 2 in this preference; any other feature just runs
                // the callback and is forwarded.
                if (feature == "enhance_video") {
                    putIntPref(ServiceContext.get(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 2)
                }
                (callback as () -> Unit).invoke()
                (target as HomeActions).onServiceSelected(feature)
            }
            1 -> {
                // HomeActions
                val serviceType = value as String
                (target as HomeActions).onServiceSelected(serviceType)

                // For example, a pick of "enhance_video" logs the event with service_mode =
                // "enhance_video".
                val bundle = bundleOf("service_mode" to serviceType)
                AnalyticsProvider.get().logEvent("POPUP_SERVICE_SELECTOR_CLICK_SERVICE", bundle)
            }
            else -> {
                // VideoEnhancerEditorActivity
                val isWatched = value as Boolean
                // True runs only the callback; false pauses the editor's player and shows a
                // warning toast.
                if (isWatched) (callback as () -> Unit).invoke()
                else {
                    val activity = target as VideoEnhancerEditorActivity
                    activity.viewModel.pausePlayer()
                    val toastBuilder = ToastBuilder().apply {
                        mType = ToastType.WARNING
                        mText = activity.getString(R.string.toast_not_watch_ads)
                        mIconRes = R.drawable.ic_warning
                        mToastAction = s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        mToastActionDismiss = s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        mSecondaryToastAction = s_2(secondaryAction)
                    }
                    Toast.show(Toast(toastBuilder), activity)
                }
            }
        }
    }
}

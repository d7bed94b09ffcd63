package app.home

import message.ToastOptions
import toast.ToastMessage
import toast.ToastType

import com.android.billingclient.api.s_2

import r4.kVuD.tSwACrxvtOhqmC

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * One callable whose meaning depends on type: 0 is a service pick, 1 is the service selector
 * popup, 2 is a video enhancer ad result, and any other value is an editor ad result. The target,
 * callback and value must match the type, or invoke throws ClassCastException. Only type 2 has
 * a caller in the build (VideoEnhancerCallback); the other types stand in ActionHandlerMerged.
 */
class ActionHandler : (Any?) -> Unit {

    private val type: Int
    private val target: Any
    private val callback: Any

    constructor(callback: () -> Unit, target: Any, type: Int) {
        this.type = type
        this.target = target
        this.callback = callback
    }

    override fun invoke(value: Any?) {
        val secondaryAction = tSwACrxvtOhqmC.cVWfBsFcSZi
        
        when (type) {
            2 -> {
                // VideoEnhancerActivity
                val isWatched = value as Boolean
                // A Boolean: true means the ad was watched, and the callback runs. Otherwise a
                // warning toast is shown.
                if (isWatched) (callback as () -> Unit).invoke()
                else {
                    val activity = target as VideoEnhancerActivity
                    val toastBuilder = ToastOptions().apply {
                        config = ToastType.WARNING
                        titleText = activity.getString(R.string.toast_not_watch_ads)
                        imageRes = R.drawable.ic_warning
                        launchEventName = s_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        autoDismissEventName = s_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        tapToCloseEventName = s_2(secondaryAction)
                    }
                    ToastMessage(toastBuilder).show(activity)
                }
            }
            else -> throw IllegalArgumentException("ActionHandler type $type: see ActionHandlerMerged")
        }
    }
}

package message

import com.android.billingclient.api.s_2
import toast.ToastType

/** What an in-app toast shows and the analytics events it logs. */
class ToastOptions {
    var config: ToastType = ToastType.SUCCESS
    var imageRes: Int = 0
    var titleText: String = ""
    var launchEventName: s_2? = null
    var autoDismissEventName: s_2? = null
    var tapToCloseEventName: s_2? = null

    // The same settings under the names the ad-reward warnings set them by (SwitchLambda, as toast.SnackBuilder).
    var kind: ToastType by this::config
    var text: String by this::titleText
    var iconRes: Int by this::imageRes
    var launchEvent: s_2? by this::launchEventName
    var autoDismissEvent: s_2? by this::autoDismissEventName
    var tapCloseEvent: s_2? by this::tapToCloseEventName
}

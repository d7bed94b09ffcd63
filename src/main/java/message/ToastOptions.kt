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
}

package toast

import android.app.Activity
import android.os.Build
import android.widget.Toast
import com.android.billingclient.api.s_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import message.ToastOptions

/** A short message over the current screen, set up by [options]; logs its launch and its auto dismissal. */
class ToastMessage(private val options: ToastOptions) {

    fun show(activity: Activity) {
        val toast = Toast.makeText(activity, options.titleText, Toast.LENGTH_SHORT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(object : Toast.Callback() {
                override fun onToastHidden() {
                    log(options.autoDismissEventName)
                }
            })
        }
        toast.show()
        log(options.launchEventName)
    }

    private fun log(event: s_2?) {
        if (event != null) Firebase.analytics.logEvent(event.name, event.params)
    }

    companion object {
        /** Shows [message] over [activity] (the form the ad-reward warnings call, as snack.SnackMessage). */
        fun show(message: ToastMessage, activity: Activity) = message.show(activity)
    }
}

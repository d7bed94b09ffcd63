package app.toast

import android.app.Activity
import app.ui.ToastBuilder
import toast.ToastMessage

/** An in-app toast set up by a [ToastBuilder] (app.home.ActionHandlerMerged); shows as [ToastMessage]. */
class Toast(@JvmField val builder: ToastBuilder) {
    companion object {
        @JvmStatic
        fun show(toast: Toast, activity: Activity) {
            ToastMessage(toast.builder).show(activity)
        }
    }
}

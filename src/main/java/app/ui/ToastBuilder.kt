/*
 * Gives ToastOptions the m-prefixed property names that toast code sets, and each property reads
 * and writes a differently named ToastOptions field.
 */
package app.ui

import com.android.billingclient.api.s_2
import message.ToastOptions
import toast.ToastType

/** An in-app toast's set-up under the names the video editor's ad result uses (app.home.ActionHandlerMerged). */
typealias ToastBuilder = ToastOptions

var ToastOptions.mType: ToastType
    get() = config
    set(value) { config = value }

var ToastOptions.mText: String
    get() = titleText
    set(value) { titleText = value }

var ToastOptions.mIconRes: Int
    get() = imageRes
    set(value) { imageRes = value }

/**
 * The three action properties map to event-name fields: the main action to launch, the dismiss
 * action to auto-dismiss, and the secondary action to tap-to-close.
 */
var ToastOptions.mToastAction: s_2?
    get() = launchEventName
    set(value) { launchEventName = value }

var ToastOptions.mToastActionDismiss: s_2?
    get() = autoDismissEventName
    set(value) { autoDismissEventName = value }

var ToastOptions.mSecondaryToastAction: s_2?
    get() = tapToCloseEventName
    set(value) { tapToCloseEventName = value }

package snack

/** The in-app toast (toast.ToastMessage) under the name the ad-reward warnings show it by (SwitchLambda). */
typealias SnackMessage = toast.ToastMessage

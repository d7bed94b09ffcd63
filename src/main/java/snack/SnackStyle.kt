package snack

/** The look of an in-app toast (toast.ToastType) under the name the ad-reward warnings set it by (SwitchLambda). */
typealias SnackStyle = toast.ToastType

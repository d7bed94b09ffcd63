package toast

/** What an in-app toast shows (message.ToastOptions) under the name the ad-reward warnings build it by (SwitchLambda). */
typealias SnackBuilder = message.ToastOptions

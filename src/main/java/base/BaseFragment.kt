package base

/** The app's base fragment under the name the merged callbacks import. */
typealias BaseFragment = app.ui.callback.BaseFragment

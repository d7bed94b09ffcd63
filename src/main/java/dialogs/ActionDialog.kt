package dialogs

/** A dialog with an action button that closes it (ActionCallbackMerged kind 22): the app's dialogs are DialogFragments. */
typealias ActionDialog = androidx.fragment.app.DialogFragment

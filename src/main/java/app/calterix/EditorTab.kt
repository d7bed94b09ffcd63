package app.calterix

/** The passport preview's tab (its view model starts on Adjust). Written from its caller, NorviTraRemovedViewModel. */
enum class EditorTab {
    Adjust,
}

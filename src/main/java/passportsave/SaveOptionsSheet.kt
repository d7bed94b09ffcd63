package passportsave

/** The passport maker's save-options sheet under the name the merged callback uses. */
typealias SaveOptionsSheet = app.passport.ui.SaveOptionsBottomSheet

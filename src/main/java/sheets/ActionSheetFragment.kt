package sheets

/** The app's bottom-sheet fragment base under the name the merged callbacks import. */
typealias ActionSheetFragment = base.BottomSheetBaseFragment

package ie

/** Material's bottom-sheet dialog fragment under its shrunk name. */
typealias g_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Material's bottom-sheet dialog under its shrunk name. */
typealias f_2 = com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom-sheet base under the name the premium sheet imports. */
typealias BottomSheetBaseFragment = app.base.BottomSheetBaseFragment

/** Material's bottom-sheet dialog under the name the premium sheet imports. */
typealias BottomSheetDialogImpl = f_2

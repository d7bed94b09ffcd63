package app.base

/**
 * The app's bottom-sheet base (base.BottomSheetBaseFragment) under the package that the premium
 * sheet's Java click listener names; the premium sheet (PremiumBottomSheet2) extends it.
 */
abstract class BottomSheetBaseFragment : base.BottomSheetBaseFragment()

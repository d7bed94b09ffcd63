package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom-sheet callback in the argument order the app's listeners use: slides without the offset,
 * state changes with the new state first.
 */
abstract class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    abstract fun onSlide(view: View)

    abstract fun onStateChanged(newState: Int, view: View)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = onSlide(bottomSheet)

    override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged(newState, bottomSheet)
}

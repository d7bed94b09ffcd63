package ui

import android.view.View
import insets.applyTopInset

/** View helpers of the picker screens, written from their caller (ImagePickerActivity). */
object ViewUtils {

    /** Keeps the screen's top bar below the status bar (its top padding follows the insets). */
    @JvmStatic
    fun setupToolbar(toolbar: View) = applyTopInset(toolbar)
}

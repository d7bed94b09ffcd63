package app.fragments

import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose options show in [popup] (ModelClickListenerMerged kind 0): picking an option other
 * than the chosen one hands it to [onOptionSelected]; the popup then closes.
 */
class ModelDialog : DialogFragment() {
    lateinit var popup: PopupWindow
    var onOptionSelected: ((String) -> Unit)? = null

    companion object {
        @JvmStatic
        fun selectOption(dialog: ModelDialog, option: String) {
            dialog.onOptionSelected?.invoke(option)
        }
    }
}

/** The options popup's state: the dialog showing it, its options and the index of the chosen one. */
class ModelSelectionState(
    @JvmField val dialog: ModelDialog,
    @JvmField val options: List<String>,
    @JvmField val selectedIndex: Int,
)

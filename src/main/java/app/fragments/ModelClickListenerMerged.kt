package app.fragments

import android.view.View

// The kinds of ModelClickListener (a shrunk merge) that no caller uses, moved here word for word.
internal class ModelClickListenerMerged(
    val target: Any,
    val index: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val state = target as ModelSelectionState
                val fragment = state.dialog
                if (index != state.selectedIndex) {
                    ModelDialog.selectOption(fragment, state.options[index])
                }
                fragment.popup.dismiss()
            }
        }
    }
}

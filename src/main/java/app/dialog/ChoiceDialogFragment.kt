/*
 * Shows a non-cancelable, untitled, centered dialog with two buttons on a rounded background. Each
 * button gets a ChoiceClickListener holding this fragment and the index 0 or 1, so the listener
 * side tells the two choices apart by that number.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import ui.DialogChoiceBinding

class ChoiceDialogFragment : DialogFragment() {
    var listener: (() -> Unit)? = null

    /**
     * Lazy, so inflation waits until layoutInflater can be used; onCreateView and onViewCreated
     * both read the same inflated instance.
     */
    private val binding = lazy { DialogChoiceBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        isCancelable = false
        return binding.value.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.value.btnFirst.setOnClickListener(ChoiceClickListener(this, 0))
        binding.value.btnSecond.setOnClickListener(ChoiceClickListener(this, 1))
    }
}
